package com.ibm.datatools.aqt.martmodel.diagram.edit.helpers;

/**
 * @generated
 */
public class TableEditHelper extends MartBaseEditHelper
{
}
