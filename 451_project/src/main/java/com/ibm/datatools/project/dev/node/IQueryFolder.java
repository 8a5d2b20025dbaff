package com.ibm.datatools.project.dev.node;

/**
 * The SQL scripts folder of a data development project.
 */
public interface IQueryFolder extends IVirtual {
}
