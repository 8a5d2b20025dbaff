/*
 * Inherits all behaviour from the generated source logical group class unchanged.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.models.server.cacserver.impl.SLogicalGroupImpl;

public class SourceLogicalGroup extends SLogicalGroupImpl
{

}
