package com.ibm.datatools.dsoe.explain.luw.impl;

public class ExplainJoinOperandImpl {
}
