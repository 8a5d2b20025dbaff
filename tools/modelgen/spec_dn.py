from spec_ext import *
S='String'; B='boolean'; I='int'
dn = Pkg('com.ibm.datatools.datanotation', 'Datanotation', 'datanotation', 'http:///datanotation.ecore', 'datanotation', [
 C('AbstractDataDiagram', ['Diagram'], [A('kind','DataDiagramKind'), A('notation','DataDiagramNotation'), A('viewKind','DataDiagramViewKind'), A('description')], abstract=True),
 C('DataDiagram', ['AbstractDataDiagram'], []),
 C('DependencyDiagram', ['AbstractDataDiagram'], []),
 C('DataAttributeStyle', ['Style'], [A('showDataType',B), A('showLabel',B), A('showNullable',B), A('showForeignKey',B), A('showAlternateKey',B)]),
 C('DataCompartmentStyle', ['Style'], [A('showKeyCompartment',B), A('showNonKeyCompartment',B), A('showIndexCompartment',B), A('showTriggerCompartment',B),
   A('showHierarchyCompartment',B), A('showDescriptionCompartment',B)]),
 C('DataDisplayStyle', ['Style'], [A('showDisplayLabel',B), A('showAbbreviation',B)]),
 C('DataShapeNameStyle', ['Style'], [A('showFullyQualifiedName',B)]),
 C('DataShapeStyle', ['ShapeStyle'], []),
 C('TableStyle', ['ShapeStyle','DataAttributeStyle','DataDisplayStyle','DataShapeNameStyle','DataCompartmentStyle'], []),
 C('DataLineStyle', ['ConnectorStyle'], [A('fontName'), A('fontHeight',I), A('fontColor',I), A('bold',B), A('italic',B)]),
 C('DataDiagramRelationshipStyle', ['Style'], [A('showConstraintName',B), A('showLabel',B), A('showRoleName',B), A('showReferentialIntegrity',B),
   A('showGeneralizationSetName',B), A('showCardinality',B), A('showGeneralizationSetLabel',B), A('showGeneralizationSetDefiningAttribute',B),
   A('showGeneralizationSetConstraint',B)]),
 C('DataDiagramFormattingStyle', ['Style'], [A('fkColor',I), A('implicitRelationshipLineColor',I), A('tableFillColor',I), A('viewFillColor',I),
   A('nonPersistentRelationshipLineColor',I)]),
 C('ConnectionLayerStyle', ['Style'], [A('connectionsOnTop',B)]),
 C('DataListCompartmentStyle', ['Style'], []),
], enums=[
 # values as the diagram code compares them (logical 0, physical 1, dimensional logical 5, dimensional physical 6;
 # IE crow's foot notation 2); the first literal stays each enum's default
 E('DataDiagramKind', [('PHYSICAL',1,'PHYSICAL'),('LOGICAL',0,'LOGICAL'),('DIMENSIONAL_PHYSICAL',6,'DIMENSIONAL_PHYSICAL'),
                       ('DIMENSIONAL_LOGICAL',5,'DIMENSIONAL_LOGICAL'),('DEPENDENCY',2,'DEPENDENCY')]),
 E('DataDiagramNotation', [('IE_CROW_FOOT',2,'IE_CROW_FOOT'),('IDEF1X',1,'IDEF1X'),('DEPENDENCY',3,'DEPENDENCY')]), E('DataDiagramViewKind', ['PROJECT_EXPLORER','SERVER_EXPLORER']),
 E('DataFilteringCriteria', ['STARTS_WITH','CONTAINS','ENDS_WITH','EQUALS_TO','NOT_STARTS_WITH','NOT_CONTAINS','NOT_ENDS_WITH','NOT_EQUAL_TO']),
 E('DataFilteringKind', ['NULLABLE','NOT_NULLABLE','FOREIGN_KEY','NON_FOREIGN_KEY']),
 E('DataSortingKind', ['NATURAL','ALPHABETICAL','DATA_TYPE','NATURAL_KEY_COMPARTMENT']),
])
register(dn)
