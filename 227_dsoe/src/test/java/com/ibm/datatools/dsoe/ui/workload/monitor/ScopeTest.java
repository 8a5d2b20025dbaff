package com.ibm.datatools.dsoe.ui.workload.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** A monitor scope matches another whatever the letter case of its values. */
class ScopeTest {

	@Test
	void scopesDifferingOnlyInCaseAreOneInASet() {
		Scope a = new Scope();
		a.authid = "sysadm";
		a.plan = "Plan1";
		Scope b = new Scope();
		b.authid = "SYSADM";
		b.plan = "PLAN1";

		Set<Scope> scopes = new HashSet<Scope>();
		scopes.add(a);
		scopes.add(b);
		assertEquals(1, scopes.size());
	}
}
