/*
 * Marker supertype for the tooling's listener interfaces; it declares no methods.
 */
package com.ibm.datatools.dsws.tooling.listeners;

import java.util.EventListener;

public interface DSWSListener extends EventListener {

}
