package com.ibm.datatools.aqt.martmodel.diagram.edit.helpers;

/**
 * @generated
 */
public class MartEditHelper extends MartBaseEditHelper
{

}
