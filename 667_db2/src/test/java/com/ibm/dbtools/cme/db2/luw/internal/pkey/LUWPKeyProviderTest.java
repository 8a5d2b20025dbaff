/*
 * Builds small LUW models, lets LUWPKeyProviderImpl key their objects, and checks that each key
 * finds the matching object in an EMF copy of the model, which shares no object with the original,
 * so a key can only match by schema, name and kind.
 */
package com.ibm.dbtools.cme.db2.luw.internal.pkey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWView;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2AliasPKey;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2MaskPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

/**
 * Keys of DB2 LUW objects: made by the LUW key provider, found again in a copy of the model.
 */
class LUWPKeyProviderTest {

	private final LUWPKeyProviderImpl provider = new LUWPKeyProviderImpl();

	@Test
	void keysOfLuwObjectsFindThemInACopyOfTheModel() {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setName("SAMPLE");
		LUWTableSpace ts = LUWFactory.eINSTANCE.createLUWTableSpace();
		ts.setName("USERSPACE1");
		db.getTablespaces().add(ts);
		DB2Schema hr = DB2ModelFactory.eINSTANCE.createDB2Schema();
		hr.setName("HR");
		db.getSchemas().add(hr);
		LUWTable emp = LUWFactory.eINSTANCE.createLUWTable();
		emp.setName("EMP");
		hr.getTables().add(emp);
		LUWColumn salary = LUWFactory.eINSTANCE.createLUWColumn();
		salary.setName("SALARY");
		emp.getColumns().add(salary);
		// The view and, below, the alias sit in the schema's table list beside EMP, so their keys
		// must tell them apart by kind.
		LUWView view = LUWFactory.eINSTANCE.createLUWView();
		view.setName("EMPV");
		hr.getTables().add(view);
		DB2Alias alias = DB2ModelFactory.eINSTANCE.createDB2Alias();
		alias.setName("WORKERS");
		hr.getTables().add(alias);
		// a mask without a schema of its own is in that of its column's table
		DB2Mask mask = DB2ModelFactory.eINSTANCE.createDB2Mask();
		mask.setName("SALARY_MASK");
		mask.setSubjectColumn(salary);
		hr.getMasks().add(mask);

		assertEquals(new DB2MaskPKey("HR", "SALARY_MASK"), DB2MaskPKey.factory(mask));
		// isSupported holds for the mask, which sits under schema HR of the LUW database.
		assertTrue(provider.isSupported(mask));
		List<EObject> all = new ArrayList<EObject>();
		all.add(db); // holds its table spaces
		all.add(hr); // holds its masks
		all.addAll(hr.getTables());
		// copyAll copies each listed object with what it contains; copyReferences then points the
		// copies' other references, such as the mask's column, at the copies.
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		copier.copyAll(all);
		copier.copyReferences();
		LUWDatabase copy = (LUWDatabase) copier.get(db);
		for (EObject o : new EObject[] { ts, emp, view, alias, mask }) {
			PKey key = provider.identify(o);
			// assertSame proves the found object is the very copy of the original, and the key's
			// text labels a failure.
			assertSame(copier.get(o), key.find(copy), String.valueOf(key));
		}
		// The provider gives a table space the name-only key rather than one from the SQL
		// provider.
		assertTrue(provider.identify(ts) instanceof LUWTableSpaceAlternatePKey);
		assertEquals(new LUWViewPKey("HR", "EMPV"), provider.identify(view));
		assertEquals(new DB2AliasPKey("HR", "WORKERS"), provider.identify(alias));
		// EMP is in the same table list as the view, so this null shows a view key matches by
		// kind, not by name alone.
		assertNull(new LUWViewPKey("HR", "EMP").find(copy), "a table is no view");
		// A plain SQL table key built from names also finds the LUW table in the copy.
		assertSame(copier.get(emp), SQLTablePKey.factory("HR", "EMP").find(copy));
	}

	/**
	 * Both objects sit in the schema's module list; each must be keyed by the provider and found
	 * again as its own copy.
	 */
	@Test
	void keysOfAModuleAndAPlsqlPackageFindThemInACopyOfTheModel() {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		DB2Schema hr = DB2ModelFactory.eINSTANCE.createDB2Schema();
		hr.setName("HR");
		db.getSchemas().add(hr);
		LUWModule module = LUWFactory.eINSTANCE.createLUWModule();
		module.setName("MOD1");
		hr.getModules().add(module);
		PLSQLPackage plsqlPackage = LUWFactory.eINSTANCE.createPLSQLPackage();
		plsqlPackage.setName("PKG1");
		hr.getModules().add(plsqlPackage);
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		// Only the database and schema are listed; copier.get must still yield the module and the
		// PL/SQL package, so they are copied as contents of HR.
		copier.copyAll(java.util.Arrays.asList(db, hr));
		copier.copyReferences();
		LUWDatabase copy = (LUWDatabase) copier.get(db);
		for (EObject o : new EObject[] { module, plsqlPackage }) {
			assertSame(copier.get(o), provider.identify(o).find(copy));
		}
	}
}
