# The IDMS model of the classic data servers (records, sets, schemas, member attributes), as
# 087_classicIDMS's ClassicIDMSPackageImpl declares it; 087 holds its package implementation and utilities.
from gen import *
DTP['ENamedElement'] = ('org.eclipse.emf.ecore', 'EcorePackage')
DTP['EModelElement'] = ('org.eclipse.emf.ecore', 'EcorePackage')
DTP['CopybookObject'] = ('com.ibm.datatools.cac.models.cobol.classicCobol', 'ClassicCobolPackage')
classicidms = Pkg('com.ibm.datatools.cac.models.idms.classicIDMS', 'ClassicIDMS', 'classicIDMS', 'http:///com/ibm/datatools/cac/models/idms/classicIDMS.ecore', 'classicIDMS', [
 C('CACidmsObject', ['ENamedElement'], []),
 C('CACidmsRecord', ['CACidmsObject'], [A('locationMode', 'LocationModeType'), R('copybook', 'CopybookObject', contain=True), A('memberOfSet', 'boolean', default='false'),
   R('ownerOf', 'CACidmsSet', many=True, opp='owner'), R('memberOf', 'CACidmsSet', many=True, opp='members'),
   R('memberAttributes', 'CACidmsMemberAttribute', many=True, opp='idmsRecord')]),
 C('CACidmsSet', ['CACidmsObject'], [R('owner', 'CACidmsRecord', opp='ownerOf'), R('members', 'CACidmsRecord', many=True, opp='memberOf'),
   R('CACidmsMemberAttribute', 'CACidmsMemberAttribute', many=True, contain=True)]),
 C('CACidmsSchema', ['CACidmsObject'], [A('subschemaName'), A('version'), R('CACidmsRecord', 'CACidmsRecord', many=True, contain=True),
   R('CACidmsSet', 'CACidmsSet', many=True, contain=True)]),
 C('CACidmsMemberAttribute', ['EModelElement'], [A('automatic', 'boolean', default='false'), R('idmsRecord', 'CACidmsRecord', opp='memberAttributes')]),
], enums=[E('LocationModeType', ['VSAM', 'VSAM_CALC', 'OTHER'])])
register(classicidms)
