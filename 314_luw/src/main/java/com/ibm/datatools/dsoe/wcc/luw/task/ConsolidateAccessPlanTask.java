/*
 * Declares an LUW task type that adds no members to TaskLUWImpl.
 */
package com.ibm.datatools.dsoe.wcc.luw.task;

public class ConsolidateAccessPlanTask extends TaskLUWImpl {
}
