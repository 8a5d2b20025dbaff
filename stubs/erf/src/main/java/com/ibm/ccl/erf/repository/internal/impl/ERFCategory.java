// Stands in for com.ibm.ccl.erf.repository.internal.impl.ERFCategory of another product's report framework (not
// served): a category of reports as the report views list it (callers only tell it from a selected element).
package com.ibm.ccl.erf.repository.internal.impl;

public class ERFCategory {
}
