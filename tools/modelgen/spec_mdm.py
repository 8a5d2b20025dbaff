# The multidimensional model (com.ibm.datamodels.multidimensional: namespaces and their dimensions,
# entities, hierarchies, levels, attributes, measures and scope relationships) and the cubing metadata
# model it is exchanged with (com.ibm.datamodels.multidimensional.cubing: cube models, their facts,
# dimensions, joins, hierarchies and levels), as 409_multidimensional, 568_mdm and 571_mdm use them.
from gen import *
S='String'; B='boolean'; I='int'; L='Long'
def many(n, t): return R(n, t, many=True, contain=True)
def one(n, t): return R(n, t, contain=True)
# the enumerations the business intelligence model (spec_cognos) exchanges by literal
MDM_ENUMS = [
 E('QueryProcessingType', ['DATABASE_ONLY','LIMITED_LOCAL']),
 E('RollupProcessingType', ['UNSPECIFIED','DATABASE','LOCAL','EXTENDED']),
 E('SuppressionType', ['NONE','NULLS_ONLY','NULLS_AND_ZEROS']),
 E('QueryType', ['MODEL','DB','MD']),
 E('PropertyType', ['STRING','INTEGER','BOOLEAN','PROPERTIES']),
 E('PromptType', ['SERVER','EDIT_BOX','SELECT_VALUE','SEARCH_AND_SELECT','SELECT_DATE','SELECT_TIME']),
 E('ShortcutType', ['REFERENCE','ALIAS']),
 E('GenerateSQLType', ['AS_VIEW','MINIMIZED']),
 E('TableType', ['TABLE','VIEW','SYNONYM']),
 E('ApplyType', ['ALWAYS','OPTIONAL','DESIGN_MODE_ONLY']),
 E('DuplicatesType', ['PRESERVE','REMOVE']),
 E('SetOperationType', ['UNION','INTERSECT','EXCEPT']),
 E('StatementType', ['STANDARD','NATIVE','PASS_THROUGH']),
 E('SortType', ['NONE','ASCENDING','DESCENDING']),
 E('AllocationRuleType', ['DEFAULT','CONSTANT']),
 E('AllocationType', ['DEFAULT','CONSTANT']),
 E('DisplayType', ['VALUE','LINK','PICTURE']),
 E('UsageType', ['UNKNOWN','IDENTIFIER','ATTRIBUTE','FACT']),
 E('CalculationType', ['EXPRESSION','MEMBER_SET']),
 E('StatusType', ['VALID','NEEDS_REEVALUATION','INVALID']),
 E('ExternalizeMethodType', ['DEFAULT','CSV','TAB']),
 E('ParameterType', ['IN','OUT','IN_OUT']),
 E('NullPlacementType', ['UNSPECIFIED','FIRST','LAST']),
 E('IncludeRuleType', ['UNION','INTERSECTION']),
 E('SecurityObjectType', ['USER','GROUP','ROLE']),
]
# A relationship end names the object it joins by its qualified name ([namespace].[object], an attribute
# [namespace].[entity].[attribute]); getRefObject finds that object in the end's model.
REFOBJ_EXTRA = '''\t/**
\t * The object of the end's qualified name (refobj) in the end's model, where no object was set.
\t * @generated NOT
\t */
\tprotected ReportObject findRefObject() {
\t\tif (getRefobj() == null) return null;
\t\tfor (java.util.Iterator<EObject> it = EcoreUtil.getRootContainer(this).eAllContents(); it.hasNext();) {
\t\t\tEObject o = it.next();
\t\t\tif (o instanceof ReportObject && getRefobj().equals(qualifiedName((ReportObject) o))) return (ReportObject) o;
\t\t}
\t\treturn null;
\t}

\t/**
\t * The qualified name of an object: a namespace its own bracketed name, an attribute its entity's
\t * qualified name and its own, any other object the name of the nearest namespace holding it and its own.
\t * @generated NOT
\t */
\tprotected static String qualifiedName(ReportObject o) {
\t\tString q = "[" + o.getName() + "]";
\t\tif (o instanceof Namespace) return q;
\t\tif (o instanceof Attribute && ((Attribute) o).getEntity() != null) return qualifiedName(((Attribute) o).getEntity()) + "." + q;
\t\tfor (EObject c = o.eContainer(); c != null; c = c.eContainer()) {
\t\t\tif (c instanceof Namespace) return "[" + ((Namespace) c).getName() + "]." + q;
\t\t}
\t\treturn q;
\t}

'''
mdm = Pkg('com.ibm.datamodels.multidimensional', 'MultidimensionalModel', 'multidimensional',
          'http://www.ibm.com/datamodels/multidimensional', 'mdm', [
 C('ModelObject', [], [A('name'), many('property','Property')], abstract=True),
 C('Model', ['ModelObject'], [R('namespace','Namespace',contain=True), R('dataSource','DataSource',many=True,contain=True),
   A('containsDynamicContent',B), A('defaultLocale'), A('isAccessToNullSuppressionOptionsAllowed',B), A('isMultiEdgeNullSuppressionAllowed',B),
   A('isNullSuppressionAllowed',B), A('steward'), one('locales','SupportedLocales'), many('package','Package'), many('parameterMap','ParameterMap'),
   many('securityView','SecurityView')]),
 C('ReportObject', ['ModelObject'], [A('externalSchema'), A('comment'), A('lastChanged'), A('lastChangedBy'), R('names','Name',many=True,contain=True),
   many('description','Name'), many('screenTip','Name')], abstract=True),
 C('SectionObject', ['ReportObject'], [R('namespace','Namespace',many=True,contain=True,opp='sectionobject'),
   R('group','Group',many=True,contain=True,opp='sectionobject'), R('dimension','Dimension',many=True,contain=True,opp='ownSectionobject'),
   R('entity','Entity',many=True,contain=True,opp='sectionobject'), R('relationship','Relationship',many=True,contain=True,opp='sectionobject'),
   R('scopeRelationship','ScopeRelationship',many=True,contain=True,opp='sectionobject'),
   R('calculation','Calculation',many=True,contain=True,opp='sectionobject'), R('filter','Filter',many=True,contain=True,opp='sectionobject'),
   R('object','Object',many=True,contain=True,opp='sectionobject'), many('function','Function'), many('relationshipShortcut','RelationshipShortcut'),
   many('shortcut','Shortcut')], abstract=True),
 C('Namespace', ['SectionObject'], [R('sectionobject','SectionObject',container=True,opp='namespace')]),
 C('Group', ['SectionObject'], [R('sectionobject','SectionObject',container=True,opp='group')]),
 C('DataItem', [], [A('datatype','DataType'), A('size',L), A('precision',I), A('scale',I), A('aggregationRule','RegularAggregateType'), A('nullable',B)]),
 C('ReportItem', ['DataItem'], [A('regularAggregate','RegularAggregateType'), R('role','Role',many=True,contain=True), A('conformanceRef'), A('currency'),
   A('displayType','DisplayType'), A('format'), A('mIMEType'), A('semiAggregate','RegularAggregateType'), A('sortOnRef'), A('unSortable',B),
   A('usage','UsageType'), one('promptInfo','PromptInfo')], abstract=True),
 C('Name', [], [A('value'), A('locale')]),
 C('Role', [], [R('name','Name',many=True,contain=True), A('intrinsic',B)]),
 C('Attribute', ['ReportObject','ReportItem'], [R('entity','Entity',container=True,opp='attribute'),
   A('externalName'), A('externalTable'), one('expression','Expression')]),
 C('Entity', ['ReportObject'], [R('sectionobject','SectionObject',container=True,opp='entity'),
   R('attribute','Attribute',many=True,contain=True,opp='entity'), R('determinant','Determinant',many=True,contain=True),
   many('attributeGroup','AttributeGroup'), one('definition','EntityDefinition'), A('externalizeAutoSummary',B),
   A('externalizeMethod','ExternalizeMethodType'), many('previewFilter','PreviewFilter'), many('securityFilter','SecurityFilterDefinition'),
   A('status','StatusType')]),
 C('Dimension', ['Entity'], [R('ownSectionobject','SectionObject',container=True,opp='dimension'), A('type','DimensionType'),
   R('hierarchy','Hierarchy',many=True,contain=True,opp='dimension'), R('measure','Measure',many=True,contain=True,opp='dimension'),
   A('aliasTableMapRef'), A('defaultHierarchy'), many('hierarchyGroup','HierarchyGroup'), many('measureGroup','MeasureGroup'),
   A('membersRollup',B), A('sortMembersAndEnableMrf',B), A('sortMembersData',B), A('sortMembersMetadata',B)]),
 C('Measure', ['Attribute'], [R('dimension','Dimension',container=True,opp='measure'), R('aggregateRule','AggregateRule',many=True,contain=True),
   A('allocationRule','AllocationRuleType'), many('child','Measure'), A('isHierarchical',B)]),
 C('AggregateRule', [], [A('applyAggregate','AggregateType'), A('dimensionRef'), R('dimensionRefObject','Dimension')]),
 C('Determinant', ['ReportObject'], [R('keyObject','Attribute',many=True), A('attribute',many=True), A('canGroup',B), A('identifiesRow',B),
   A('key',many=True)]),
 C('AttributeGroup', ['ReportObject'], [R('attribute','Attribute',many=True,contain=True), many('child','AttributeGroup'), A('hidden',B)]),
 C('Level', ['AttributeGroup'], [A('isManual',B), A('externalName'), A('externalOrdinal',I), A('isUnique',B), many('memberSort','SortItem')]),
 C('Object', ['ReportObject'], [R('sectionobject','SectionObject',container=True,opp='object'), many('child','Object')]),
 C('Hierarchy', ['Object'], [R('dimension','Dimension',container=True,opp='hierarchy'), R('level','Level',many=True,contain=True),
   R('attribute','Attribute',many=True,contain=True), A('ragged',B), A('balanced',B), A('parentChild',B), many('attributeGroup','AttributeGroup'),
   A('cardinality',I), A('externalName'), A('externalNumberOfLevels',I), A('isWideFan',B), A('multiRoot',B), many('rootCaption','Name'),
   A('rootMUN'), A('rootMember'), A('sortedHierarchy','SortType')]),
 C('Calculation', ['ReportObject','ReportItem'], [R('sectionobject','SectionObject',container=True,opp='calculation'),
   A('calcType','CalculationType'), many('dataSource','DataSource'), many('dimension','Dimension'), one('expression','Expression'),
   A('externalName'), many('hierarchy','Hierarchy'), many('previewFilter','PreviewFilter'), many('securityFilter','SecurityFilterDefinition'),
   A('status','StatusType')]),
 C('Filter', ['ReportObject'], [R('sectionobject','SectionObject',container=True,opp='filter'), one('expression','Expression'), A('status','StatusType')]),
 C('Function', ['ReportObject'], [A('canonicalName'), A('dataSourceRef'), many('funcParameter','FunctionParameter'), one('result','DataItem'),
   many('syntaxTip','Name')]),
 C('FunctionParameter', ['DataItem'], [A('mode','ParameterType'), A('parameterName')]),
 C('RelationshipEnd', [], [A('refobj'), A('mincard','CardinalityType'), A('maxcard','CardinalityType'), R('refObject','ReportObject')],
   impl_extra=REFOBJ_EXTRA),
 C('Relationship', ['ReportObject'], [R('sectionobject','SectionObject',container=True,opp='relationship'),
   R('left','RelationshipEnd',contain=True), R('right','RelationshipEnd',contain=True), A('leftColumn'), A('rightColumn'),
   R('expression','Expression',contain=True), A('status','StatusType')]),
 C('Expression', [], [A('mixed','FeatureMap',many=True), A('funcRef',many=True,group='mixed'), A('refobj',many=True,group='mixed'),
   R('refobjViaShortcut','RefobjViaShortcut',many=True,contain=True,group='mixed')]),
 C('ScopeRelationship', ['ReportObject'], [R('sectionobject','SectionObject',container=True,opp='scopeRelationship'),
   R('left','RelationshipEnd',contain=True), R('right','RelationshipEnd',contain=True), A('leftColumn'), A('rightColumn'), many('scope','Scope')]),
 C('DataSource', ['ModelObject'], [R('cmDataSource','Macro',contain=True), A('aliasTableMapRef'), A('connectionString'),
   A('attributeDimensionsAsProperties',B), A('cubeIsOptimized',B), A('cube'), A('cubeCurrentPeriod'), A('cubeDefaultMeasure'), A('cubeDescription'),
   A('cubePath'), A('cubeCreatedOn'), A('cubeDataUpdatedOn'), A('cubeSchemaUpdatedOn'), one('catalog','Macro'), one('schema','Macro'),
   A('queryProcessing','QueryProcessingType'), A('rollupProcessing','RollupProcessingType'), A('suppression','SuppressionType'),
   A('queryType','QueryType'), A('interface'), A('functionSetID')]),
 C('Macro', [], [A('mixed','FeatureMap',many=True)]),
 # the data source's connection text, as its mixed content
 C('CmDataSource', ['Macro'], []),
 C('SupportedLocales', [], [A('locale',many=True)]),
 C('Package', ['ReportObject'], [one('adminAccess','DecisionRole'), A('definition',many=True), A('isAccessToNullSuppressionOptionsAllowed',B),
   A('isMultiEdgeNullSuppressionAllowed',B), A('isNullSuppressionAllowed',B), A('isRoleBased',B), A('lastPublished'), A('lastPublishedCMPath'),
   one('locales','SupportedLocales'), A('maxVersions',I)]),
 C('ParameterMap', ['ModelObject'], [one('attributeMap','AttributeMap'), A('defaultValue'), A('hidden',B), many('parameterMapEntry','ParameterMapEntry')]),
 C('AttributeMap', [], [A('keyRef'), A('valueRef')]),
 C('ParameterMapEntry', [], [A('key'), A('value')]),
 C('SecurityView', ['ModelObject'], [one('access','DecisionRole'), many('definition','SecurityDefinitionSet'), A('functionSet',many=True),
   A('isRoleBased',B)]),
 C('SecurityDefinitionSet', [], [A('includeRule','IncludeRuleType'), A('refobj',many=True), A('viewref',many=True)]),
 C('DecisionRole', [], [many('securityObject','SecurityObject')]),
 C('SecurityObject', [], [A('cmSearchPath'), A('displayPath'), A('type','SecurityObjectType')]),
 C('Property', [], [A('name'), A('type','PropertyType'), A('mixed','FeatureMap',many=True), many('child','Property')]),
 C('PromptInfo', [], [A('promptCascadeOnRef'), A('promptDisplayItemRef'), A('promptFilterItemRef'), A('promptType','PromptType'), A('promptUseItemRef')]),
 C('Shortcut', ['ReportObject'], [A('refobj'), A('targetType'), A('treatAs','ShortcutType')]),
 C('RelationshipShortcut', ['ModelObject'], [A('left'), A('right'), A('relationshipRef')]),
 C('HierarchyGroup', ['ReportObject'], [many('child','HierarchyGroup'), many('hierarchy','Hierarchy')]),
 C('MeasureGroup', ['ReportObject'], [many('child','MeasureGroup'), A('hidden',B), many('measure','Measure')]),
 C('MeasureScope', [], [A('allocation','AllocationType'), A('excluded',B), A('refobj'), A('rollup','RegularAggregateType')]),
 C('Scope', [], [A('levelRef'), many('measureScope','MeasureScope')]),
 C('SortItem', [], [A('nullPlacement','NullPlacementType'), A('refobj'), A('sort','SortType')]),
 C('EntityDefinition', [], [one('query','Query'), one('queryOperation','QueryOperation')]),
 C('Query', [], [many('filter','FilterDefinition'), A('generateSQL','GenerateSQLType'), A('mdDimension'), A('multiDb',B), A('source',many=True),
   one('statement','Statement'), A('tableType','TableType'), A('type','QueryType')]),
 C('QueryOperation', [], [A('duplicates','DuplicatesType'), A('entityRef',many=True), many('filter','FilterDefinition'), A('setOperation','SetOperationType')]),
 C('FilterDefinition', [], [A('apply','ApplyType'), A('displayName'), one('expression','Expression')]),
 C('Statement', [], [A('mixed','FeatureMap',many=True), A('type','StatementType'), A('column',many=True,group='mixed'), A('table',many=True,group='mixed')]),
 C('PreviewFilter', [], [A('displayName'), one('expression','Expression'), A('refObj')]),
 C('SecurityFilterDefinition', [], [A('basedOn'), A('displayName'), one('expression','Expression'), A('refobj'), one('securityObject','SecurityObject')]),
 C('RefobjViaShortcut', [], [A('dataItemName'), A('refobj',many=True)]),
], enums=[
 E('DataType', ['UNKNOWN','BINARY','BLOB','BOOLEAN','CHARACTER','CHARACTER_LENGTH16','CHARACTER_LENGTH32','DATALINK','DATE','DATE_TIME',
   'DECIMAL','FLOAT32','FLOAT64','INT16','INT32','ROWID','TEXT_BLOB','TIME','TIME_INTERVAL','VAR_BIT','VAR_CHAR','XML']),
 E('DimensionType', ['REGULAR','TIME','MEASURE']),
 E('CardinalityType', ['ZERO','ONE','MANY']),
 E('RegularAggregateType', ['UNSUPPORTED','SUM','AVERAGE','MAXIMUM','MINIMUM','STANDARD_DEVIATION','COUNT','VARIANCE']),
 E('AggregateType', ['UNSUPPORTED','SUM','AVERAGE','MAXIMUM','MINIMUM','STANDARD_DEVIATION','COUNT','VARIANCE']),
] + MDM_ENUMS, generic=True)
mdm.is_getter = True   # a boolean isX feature's getter is isX (its setter setIsX)
mdm.xml = 'mixed'   # its mixed content classes carry their XML names, so their feature maps take text and their elements
register(mdm)

cub = Pkg('com.ibm.datamodels.multidimensional.cubing', 'CubingModel', 'cubing', 'http://www.ibm.com/datamodels/multidimensional/cubing', 'cubing', [
 C('DocumentRoot', [], [R('metadata','MetadataType',contain=True)]),
 C('MetadataType', [], [A('version','VersionType'), R('mdSchema','MdSchemaType',many=True,contain=True)]),
 C('ObjectType', [], [A('name'), A('schema'), A('businessName'), A('comments'), A('createTime'), A('creator'), A('modifyTime'), A('modifier')], abstract=True),
 C('MdSchemaType', ['ObjectType'], [R('cubeModel','CubeModelType',many=True,contain=True)]),
 C('CubeModelType', ['ObjectType'], [R('facts','FactsType',contain=True), R('dimension','DimensionType',many=True,contain=True),
   R('dimensionInfo','DimensionInfoType',many=True,contain=True)]),
 C('FactsType', ['ObjectType'], [R('measure','MeasureType',many=True,contain=True), R('attribute','AttributeType',many=True,contain=True),
   R('defaultMeasureRef','ObjectParentRefType',contain=True)]),
 C('DimensionType', ['ObjectType'], [A('type','TypeType'), R('attribute','AttributeType',many=True,contain=True), R('level','LevelType',many=True,contain=True),
   R('hierarchy','HierarchyType',many=True,contain=True), R('join','JoinType',many=True,contain=True)]),
 C('AttributeType', ['ObjectType'], [R('sqlExpression','SqlExpressionType1',contain=True)]),
 C('MeasureType', ['ObjectType'], [R('sqlExpression','SqlExpressionType',many=True,contain=True), R('aggregation','AggregationType',many=True,contain=True),
   R('datatype','SqlDataType',contain=True)]),
 C('HierarchyType', ['ObjectType'], [A('type','TypeType3'), A('hasAllLevel','YesNoType'), A('allMemberName'), A('showMembers','YesNoType'),
   R('levelRef','ObjectRefType',many=True,contain=True)]),
 C('LevelType', ['ObjectType'], [A('type','TypeType2'), R('levelKeyRef','ObjectRefType',many=True,contain=True), R('defaultAttributeRef','ObjectRefType',contain=True),
   R('relatedAttributeRef','ObjectRefType',many=True,contain=True)]),
 C('JoinType', ['ObjectType'], [A('cardinality','CardinalityType'), A('category','CategoryType'), A('type','TypeType1'),
   R('attributeJoin','AttributeJoinType',many=True,contain=True)]),
 C('AttributeJoinType', [], [A('operator','OperatorType'), R('leftAttributeRef','ObjectRefType',contain=True), R('rightAttributeRef','ObjectRefType',contain=True)]),
 C('DimensionInfoType', [], [R('dimensionRef','ObjectDimensionRefType',contain=True), R('join','JoinType',contain=True)]),
 C('AggregationType', [], [A('function'), R('dimensionRef','ObjectDimensionRefType',many=True,contain=True)]),
 C('ObjectRefType', [], [A('name'), A('schema')]),
 C('ObjectParentRefType', [], [A('name'), A('schema')]),
 C('ObjectDimensionRefType', [], [A('name'), A('schema'), A('category','PrivatePublicType')]),
 C('SqlExpressionType', [], [A('template'), R('column','ColumnType',many=True,contain=True)]),
 C('SqlExpressionType1', [], [A('template'), R('column','ColumnType',many=True,contain=True)]),
 C('ColumnType', [], [A('name'), A('tableName'), A('tableSchema')]),
 C('SqlDataType', [], [A('name'), A('length','Integer'), A('scale','Integer')]),
], enums=[
 E('VersionType', [('_100',0,'10.0')]),
 E('YesNoType', ['YES','NO']),
 E('TypeType', ['REGULAR','TIME']),
 E('TypeType1', ['INNER','LEFT_OUTER','RIGHT_OUTER','FULL_OUTER']),
 E('TypeType2', ['REGULAR','TIME']),
 E('TypeType3', ['BALANCED','UNBALANCED','RAGGED','NETWORK']),
 E('CardinalityType', [('N1',0,'n:1'),('_11',1,'1:1'),('_1N',2,'1:n'),('NN',3,'n:n')]),
 E('CategoryType', [('FD',0,'FD'),('DD',1,'DD'),('FF',2,'FF')]),
 E('OperatorType', [('__',0,'=')]),
 E('PrivatePublicType', ['PRIVATE','PUBLIC']),
], generic=True)
register(cub)

def postprocess(root):
    """The model has classes named Object and Name: where the model's Object is in scope, the generated
    code's own java.lang.Object is written in full; the package's getter of the Name class is getName_()
    (getName() is the package's own name), as EMF's generator names them."""
    import glob as _g, re as _r
    d = os.path.join(root, mdm.java.replace('.', '/'))
    for f in _g.glob(d + '/**/*.java', recursive=True):
        s = open(f).read(); o = s
        if f.count('/') == d.count('/') + 1 or 'import com.ibm.datamodels.multidimensional.Object;' in s:
            s = _r.sub(r'\bObject (eGet\(|createFromString\(|newValue\b|initialValue\b|instanceValue\b)', r'java.lang.Object \1', s)
            s = s.replace('isFactoryForType(Object object)', 'isFactoryForType(java.lang.Object object)')
        if f.endswith('RelationshipEndImpl.java'):
            s = s.replace('\t\treturn refObject;\n', '\t\treturn refObject != null ? refObject : findRefObject();\n', 1)
            for i in ('org.eclipse.emf.ecore.EObject', 'org.eclipse.emf.ecore.util.EcoreUtil', 'com.ibm.datamodels.multidimensional.Attribute', 'com.ibm.datamodels.multidimensional.Namespace'):
                if 'import %s;' % i not in s: s = s.replace('\nimport ', '\nimport %s;\nimport ' % i, 1)
            imps = _r.findall(r'^import [\w.]+;$', s, _r.M)
            s = s.replace('\n'.join(imps), '\n'.join(sorted(imps)), 1) if '\n'.join(imps) in s else s
        s = s.replace('EClass getName()', 'EClass getName_()').replace('this.getName()', 'this.getName_()').replace('eINSTANCE.getName()', 'eINSTANCE.getName_()')
        if s != o: open(f, 'w').write(s)
