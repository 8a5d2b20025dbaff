package com.ibm.datatools.project.dev.node;

/**
 * The folder of a data development project's test launch configurations.
 */
public interface ITestFolder extends IVirtual {
}
