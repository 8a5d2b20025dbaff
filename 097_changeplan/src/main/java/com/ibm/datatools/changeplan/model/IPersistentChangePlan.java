/*
 * Empty marker interface with no methods, so implementing it adds no obligations.
 */
package com.ibm.datatools.changeplan.model;

public interface IPersistentChangePlan {
}
