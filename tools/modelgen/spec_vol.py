from spec_query import *
# The volumetrics of a column or attribute (its average length), an extension of the SQL object.
vol = Pkg('com.ibm.db.models.volumetrics', 'Volumetrics', 'volumetrics', 'http:///com/ibm/db/models/volumetrics.ecore', 'volumetrics', [
 C('FieldVolumetrics', ['ObjectExtension'], [A('averageLength',I)]),
])
register(vol)
