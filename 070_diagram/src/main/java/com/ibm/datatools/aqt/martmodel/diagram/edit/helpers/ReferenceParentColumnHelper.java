package com.ibm.datatools.aqt.martmodel.diagram.edit.helpers;

/**
 * @generated NOT
 */
public class ReferenceParentColumnHelper extends MartBaseEditHelper
{
}
