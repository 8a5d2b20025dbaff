/*
 * Fills a package comparison result with session data, workload data, a pre filter and one owner
 * holding one package pair, saves it, and loads it into a new object to compare field by field.
 * Two further tests check what load and update reject: a file without the .zip ending, a zip that
 * does not exist, and a zip holding an owner file but no summary, after which no temp folder may
 * remain. Some values go in through one name and come out through another, such as setWorkloadID
 * and getWorkloadId, or setRegressedSQLNo and getRegressedNo.
 */
package com.ibm.datatools.dsoe.wapc.zos.result;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.OwnerSet;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackagePair;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilterType;
import com.ibm.datatools.dsoe.wapc.common.result.OwnerSetImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PackageImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PackagePairImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PreFilterDescription;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A package comparison result saved to its zip result file and opened again: the session and
 * workload data, the pre filter, the owner sets with their package pairs (the pairs read from
 * their own files in the zip).
 */
class PackageComparisonResultImplTest {

	/**
	 * Both sides share the name, collection, bind time and statement count 3; only the version and
	 * cost differ, V1 at 120 and V2 at 180.
	 */
	private static PackageImpl pkg(String version, double cost) {
		PackageImpl p = new PackageImpl();
		p.setName("PKGA");
		p.setCollectionID("COLL1");
		p.setVersion(version);
		p.setBindTime(Timestamp.valueOf("2026-02-01 08:00:00"));
		p.setTotalCost(cost);
		p.setHasTotalCost(true);
		p.setStmtCount(3);
		return p;
	}

	@Test
	void aSavedResultOpensWithItsOwnerSetsAndPackagePairs(@TempDir Path dir) throws Exception {
		PackageComparisonResultImpl result = new PackageComparisonResultImpl();
		result.setWorkloadID(12);
		result.setWorkloadName("NIGHTLY");
		result.setSessionID(4);
		result.setUserID("ANNA");
		result.setStatus(SessionStatus.FINISHED);
		result.setStartTime(Timestamp.valueOf("2026-02-02 09:00:00"));
		result.setEndTime(Timestamp.valueOf("2026-02-02 09:05:00"));
		result.setPackageDoneRatio(1.0);
		result.setFinishedOwners(new ArrayList<String>(Arrays.asList("APPS")));
		PreFilterDescription pre = new PreFilterDescription();
		pre.setPreFilterType(PreFilterType.PRE_FILTER_TYPE_1);
		pre.setConditions(new ArrayList<CompCondition>(Arrays.asList(
				new CompCondition(CompFilterKeys.COLLECTION_ID, CompConditionOperator.EQUAL, "COLL1"))));
		result.setPreFilter(pre);

		// The no argument constructor is used and the name set afterward, unlike
		// PackagePairImpl("P1") in the post filter test.
		PackagePairImpl pair = new PackagePairImpl();
		pair.setPackageName("PKGA");
		pair.setSourcePackage(pkg("V1", 120.0));
		pair.setTargetPackage(pkg("V2", 180.0));
		pair.setAccessPlanChanged(true);
		// The cost rose from 120 to 180 and 2 of 3 statements regressed; after loading, only the
		// access plan flag, the regressed count and the target version are checked.
		pair.setCostRegressed(true);
		pair.setRegressedSQLNo(2);
		pair.setStmtCount(3);
		OwnerSetImpl owner = new OwnerSetImpl();
		owner.setOwnerName("APPS");
		List<PackagePair> pairs = new ArrayList<PackagePair>();
		pairs.add(pair);
		owner.setPackagePairList(pairs);
		result.getDetail().add(owner);

		// save takes a folder here and returns the path of the zip it wrote, which is checked to
		// exist before loading.
		String file = result.save(dir.toString());
		assertTrue(new File(file).exists(), file);

		PackageComparisonResultImpl opened = new PackageComparisonResultImpl();
		assertTrue(opened.load(file));
		assertEquals(12, opened.getWorkloadId());
		assertEquals("NIGHTLY", opened.getWorkloadName());
		assertEquals(4, opened.getSessionId());
		assertEquals("ANNA", opened.getUserID());
		// assertSame holds for enums only if loading maps back to the very same constant.
		assertSame(SessionStatus.FINISHED, opened.getStatus());
		// Only the end time is compared; the start time is not asserted.
		assertEquals(Timestamp.valueOf("2026-02-02 09:05:00"), opened.getEndTS());
		assertEquals(Arrays.asList("APPS"), opened.getFinishedPackageOwners());
		assertSame(PreFilterType.PRE_FILTER_TYPE_1, opened.getPreFilter().getPreFilterType());
		CompCondition cond = opened.getPreFilter().getConditions().get(0);
		assertSame(CompFilterKeys.COLLECTION_ID, cond.getKey());
		assertEquals("COLL1", cond.getRhs());

		// One owner set with one pair comes back, rebuilt from the zip's entries.
		assertEquals(1, opened.getDetail().size());
		OwnerSet os = opened.getDetail().get(0);
		assertEquals("APPS", os.getOwnerName());
		PackagePair pp = os.getPackagePairList().get(0);
		assertEquals("PKGA", pp.getPackageName());
		assertTrue(pp.isAccessPlanChanged());
		assertEquals(2, pp.getRegressedNo());
		assertEquals("V2", pp.getTargetPackage().getVersion());
	}

	@Test
	void onlyAZipResultFileIsOpened(@TempDir Path dir) throws Exception {
		// result.txt fails on its name and missing.zip on its absence; neither file exists.
		assertFalse(new PackageComparisonResultImpl().load(dir.resolve("result.txt").toString()));
		assertFalse(new PackageComparisonResultImpl().load(dir.resolve("missing.zip").toString()));
	}

	@Test
	void aResultFileWithoutItsSummaryLeavesNothingUnpackedBesideIt(@TempDir Path dir) throws Exception {
		// The owner file takes the owner's name followed by ampersands. It is zipped alone, with
		// no summary, and then deleted, so only the zip's copy remains.
		Path owner = Files.writeString(dir.resolve("APPS&&&&&"), "<os/>");
		String file = dir.resolve("result.zip").toString();
		Zip.zipFile(file, owner.toString());
		Files.delete(owner);

		// update must return false when the summary is missing from the zip.
		assertFalse(new PackageComparisonResultImpl().update(file));
		// else its owner file would count as compared in the next result file updated here
		assertFalse(dir.resolve("temp").toFile().exists());
	}
}
