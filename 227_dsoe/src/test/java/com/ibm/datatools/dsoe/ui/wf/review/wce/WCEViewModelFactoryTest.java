/*
 * Checks two label providers from the factory's table definitions by calling them directly,
 * without building any widgets. Before any test runs, an anonymous PrefUIPlugin is created whose
 * preference store is an empty in-memory one. The statement table must give each SQL object the
 * same number on every call. The predicate column table must count one after-join predicate in
 * column 12 and none in column 13.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateOperator;
import com.ibm.datatools.dsoe.tam.zos.TAMPredicateLocalZOS;
import com.ibm.datatools.dsoe.wce.zos.data.PredicateColumn;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The tables of the workload characteristics review as their label providers fill them. */
class WCEViewModelFactoryTest {

	@BeforeAll
	static void preferences() {
		final PreferenceStore store = new PreferenceStore();
		// The instance is thrown away at once, so only what its construction does has any effect.
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
	}

	@Test
	void eachStatementKeepsItsNumberWhenTheTableIsRepainted() {
		ITableLabelProvider provider = (ITableLabelProvider) WCEViewModelFactory.getStatementTable().getLabelProvider();
		SQL first = SQLManager.create("SELECT * FROM T1", new HashMap());
		SQL second = SQLManager.create("SELECT * FROM T2", new HashMap());

		// The first object asked for gets 1 and the next gets 2. Asking again for the same objects
		// must give back those numbers, not new ones.
		assertEquals("1", provider.getColumnText(first, 0));
		assertEquals("2", provider.getColumnText(second, 0));
		// painted again
		assertEquals("1", provider.getColumnText(first, 0));
		assertEquals("2", provider.getColumnText(second, 0));
	}

	@Test
	void theAfterJoinColumnCountsThePredicatesAppliedAfterTheJoin() {
		ITableLabelProvider provider = (ITableLabelProvider) WCEViewModelFactory.getPredicateColumnTable().getLabelProvider();
		PredicateColumn col = new PredicateColumn("S", "ORDERS", "CUSTNO");
		col.addRelatedPredicate((TAMPredicate) Proxy.newProxyInstance(TAMPredicateLocalZOS.class.getClassLoader(),
				new Class<?>[] { TAMPredicateLocalZOS.class }, (proxy, m, args) -> {
					// equals and hashCode answer by identity, so the proxy can be stored in and
					// found in the column's collections like an ordinary object.
					if (m.getName().equals("equals")) return proxy == args[0];
					if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
					if (m.getName().equals("isAfterJoin")) return Boolean.TRUE;
					if (m.getName().equals("getPredComparisonOP")) return TAMPredicateOperator.EQUAL;
					// Every other boolean query answers false and all else null, so only the
					// after-join flag and the EQUAL operator set this predicate apart.
					return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
				}));

		// The single predicate counts as 1 in column 12 and as 0 in column 13.
		assertEquals("1", provider.getColumnText(col, 12));
		assertEquals("0", provider.getColumnText(col, 13));
	}
}
