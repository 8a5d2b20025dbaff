package com.ibm.datatools.dsws.tooling.ui.nodes;

/** A file node under the web services folders of a data development project (a service's or an operation's file). */
public interface IAbstractDSWSNode extends IWebServicesNode {
}
