package com.ibm.datatools.diagram.er.internal.properties.browser;

/**
 * The property filter of a diagram's own sections: it selects the diagrams of the notation and
 * kind its subclass supports (IE crow's foot physical ones by default), as the All tab's filter
 * does.
 */
public class DiagramFilter extends DiagramAllPropertiesFilter {
}
