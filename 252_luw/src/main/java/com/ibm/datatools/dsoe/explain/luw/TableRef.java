package com.ibm.datatools.dsoe.explain.luw;

public interface TableRef {
}
