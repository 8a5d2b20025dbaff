from spec_cac import *
S='String'; B='boolean'; I='int'
dim = Pkg('com.ibm.db.models.dimensional', 'Dimensional', 'dimensional', 'http:///com/ibm/db/models/dimensional/dimensional.ecore', 'Dimensional', [
 C('Classification', ['ObjectExtension'], [A('userDefined','Boolean',default='false')], abstract=True),
 C('Dimension', ['Classification'], [R('hierarchies','Hierarchy',many=True,contain=True,opp='dimension')]),
 C('Fact', ['Classification'], [], ops=[dict(sig='List<Measure> getMeasures()', imports=['java.util.List','com.ibm.db.models.dimensional.Measure','com.ibm.db.models.dimensional.util.DimensionalHelper'],
     body='\t\t// The measures are the classifications of the fact\'s columns (or attributes).\n\t\treturn DimensionalHelper.getMeasures(getSQLObject());')]),
 C('Outrigger', ['Classification'], []),
 C('Bridge', ['Classification'], []),
 C('DegenerateDimension', ['Classification'], []),
 C('Measure', ['Classification'], [A('type','MeasureType'), R('aggregationRules','AggregationRule',many=True,contain=True), A('aggregate')]),
 C('AggregationRule', [], [R('dimension','Dimension'), A('aggregate')]),
 C('Hierarchy', ['SQLObject'], [R('dimension','Dimension',container=True,opp='hierarchies'), R('levels','Level',many=True,contain=True,opp='hierarchy'),
   A('rootLevel'), A('type','HierarchyTypeEnum')]),
 C('Level', ['SQLObject'], [R('attributes','LevelAttribute',many=True,opp='level'), R('hierarchy','Hierarchy',container=True,opp='levels'),
   A('useParentKey','Boolean'), R('key','LevelAttribute'), R('caption','LevelAttribute')]),
 C('LevelAttribute', ['ObjectExtension'], [A('roles',S,many=True), R('level','Level',opp='attributes')],
   ops=[dict(sig='boolean hasRole(String role)', body='\t\treturn getRoles().contains(role);')]),
], enums=[
 E('MeasureType', ['ADDITIVE','SEMI_ADDITIVE','NONADDITIVE']), E('HierarchyTypeEnum', ['BALANCED','UNBALANCED','RAGGED']),
], generic=True)
dim.iface_extra = '\t/**\n\t * The reference from a level attribute to the column or attribute it extends (declared by ObjectExtension).\n\t * @generated NOT\n\t */\n\tEReference getLevelAttribute_SQLObject();\n\n'
dim.impl_extra = '\t/**\n\t * @generated NOT\n\t */\n\tpublic EReference getLevelAttribute_SQLObject() {\n\t\treturn SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT;\n\t}\n\n'
dim.impl_imports = ['org.eclipse.emf.ecore.EReference', 'org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage']
register(dim)
