package com.ibm.datatools.aqt.utilities;

/**
 * What the accelerator registry knows of one accelerator of a connection: its name, whether it is
 * virtual and its memory (in bytes; -1 where the accelerator does not report it).
 */
public interface IAcceleratorInfo {

	String getName();

	boolean isVirtual();

	double getRAMSize();

	double getRAMAvailable();
}
