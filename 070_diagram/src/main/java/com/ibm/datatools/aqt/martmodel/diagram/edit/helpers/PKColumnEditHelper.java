package com.ibm.datatools.aqt.martmodel.diagram.edit.helpers;

/**
 * @generated NOT
 */
public class PKColumnEditHelper extends MartBaseEditHelper
{
}
