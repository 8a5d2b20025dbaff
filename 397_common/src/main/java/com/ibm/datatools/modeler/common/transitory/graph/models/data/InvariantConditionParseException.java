package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public class InvariantConditionParseException extends DataModelCheckedException
{   
};
