package com.ibm.datatools.db2.luw.serverdiscovery.model.util;

/**
 * The switch of the discovered server model under its other name (DiscoveredServerPackage is ModelPackage).
 */
public class DiscoveredServerSwitch extends ModelSwitch
{
}
