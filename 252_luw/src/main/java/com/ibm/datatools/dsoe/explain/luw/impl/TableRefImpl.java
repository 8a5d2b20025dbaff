package com.ibm.datatools.dsoe.explain.luw.impl;

public class TableRefImpl extends ExplainElement {
}
