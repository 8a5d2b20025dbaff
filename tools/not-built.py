#!/usr/bin/env python3
"""Rewrites the README's table of parts not in the build: each with what it misses, from the
inventory of the first commit compiled whole (../shared/inventory/missing-by-part.tsv), unless
the README's REASONS below say more."""
import os, re
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REASONS = {
    "055_aqtcreator": "its one class stands in 054_aqtcreator, built from there",
    "015_admincommands": "built with 016_admincommands",
    "453_dc": "built once from 452_dc (copies of its classes)", "454_wizard": "built once from 452_dc (copies of its classes)",
    "231_dsoe": "built with 255_zos (they use each other; 231 has no bundle of its own)",
    "387_properties": "built with 386_properties",
    "465_migration": "built with 003_ibm", "466_migration": "built with 003_ibm", "467_modelmigration": "built with 003_ibm",
    "379_com": "built with 378_mapping", "613_viewer": "built with 378_mapping",
    "523_preferences": "an older copy of 522_preferences' RoutinePreferences, on the SQLJ translator's plug-in (no part holds it)",
    "189_containment": "its one class is built from 188_storage (612_ibm's fuller copy)",
    "065_informix": "its one class is of another version (an enum DatabaseIdentifier, an IAcceleratorDatabaseSupport point that nothing reads); nothing calls it",
    "062_perspective": "the 3.x workbench's accelerator perspective (its perspective registry calls are gone); 063_perspective gives the perspective",
    "018_ui": "its property testers are built with 019_ui",
    "600_ui": "built with 601_ui",
    "554_internal": "built once from 555_internal (another version of its five classes)",
    "338_commands": "built with 337_ibm", "322_ui": "built with 227_dsoe", "311_impl": "built with 310_waqtbe",
    "257_integration": "built with 256_integration (a subset)", "245_ui": "built with 246_ui", "575_uom": "built with 010_datatools", "226_ui": "built with 010_datatools (all but the older filter and contents dialogs, PropertyInfo, the properties provider API, the list view handlers and action delegates)",
    "412_newlauncher": "an older copy of 413_newlauncher on the development environment's internals",
    "634_luw": "built with 633_db2", "021_luw": "built with 020_luw", "407_properties": "older copies of 408_properties' classes, built from there", "183_zseries": "older copy of 184_zseries' plug-in; the classes 184 lacks (command factory, partition tables) are built with 184", "605_ui": "built with 604_ui", "606_register": "built with 604_ui", "451_project": "built with 448_project", "459_routines": "built with 460_routines", "204_ui": "built with 203_ui", "024_expertassistant": "built with 025_expertassistant", "471_common": "built with 449_project", "103_compare": "built with 104_compare", "106_extensions": "built with 105_extensions", "395_properties": "its three classes are older copies of 396_properties'", "164_serverdiscovery": "built with 165_serverdiscovery", "156_wizard": "built with 155_ui", "185_ui": "built with 186_ui", "552_luw": "copies of 551_luw's classes, built from there", "558_sqlxeditor": "built with 557_sqlxeditor", "432_storage": "built with 433_storage (its PropertyDefaults; its other class an older copy of 433's)", "398_common": "built with 397_common", "366_mdsi": "built with 365_mdsi",
    "006_jdbc": "its one class, a shorter copy of 005_cac's ResultSet, is built from 005_cac",
    "082_parser": "built with 080_cac", "091_cac": "built with 080_cac", "161_module": "built with 160_module",
    "029_helper": "built with 028_luw", "030_ui": "built with 031_ui",
    "313_wcc": "built with 312_wcc", "474_ldm": "built with 473_ldm", "477_pdm": "built with 476_pdm",
    "472_diagram": "built with 469_ui", "404_properties": "built with 405_properties",
    "583_data": "its classes are built once in 584_data (the later copies)", "586_data": "its classes are built once in 584_data (the later copies)",
    "241_ui": "its one class is built once in 240_zos (the fuller copy)", "299_zos": "built with 300_zos",
    "266_luw": "built with 267_ruleAnalyzer", "248_impl": "built with 247_luw", "333_dsws": "built with 332_dsws", "335_jaxws": "built with 332_dsws",
    "336_jaxws": "its two providers are built once from 335_jaxws (in 332_dsws)", "320_wia": "built with 319_wia", "531_routines": "built with 490_routines (a subset)",
    "527_ui": "built with 490_routines (a subset)", "173_ui": "its wizard folder is built with 174_ui", "033_luw": "built with 032_luw (a subset)",
    "236_rule": "another version of two of 235_zos' analyzers, built from 235_zos",
    "234_luw": "built with 233_luw (but its NonMatchingIndexScanAnalyzerImpl: the LUW explainer does not read the index column sequence)",
    "276_luw": "built with 275_luw",
    "287_impl": "its three classes are copies of 286_zos's (fuller), built from there",
    "371_predecoder": "older copies of 370_predecoder's classes; its ModelMap.get() does not compile on current EMF",
    "589_luw": "built with 588_luw (its VELUWLaunch is an older copy, without the dispatcher)", "592_v9": "built with 591_v9 (its VELUWLaunchV9 is another version)",
    "593_luw": "built with 591_v9 (shorter copies of its classes)", "302_ui": "built with 301_ui", "309_impl": "built with 308_waqt", "072_project": "built with 070_diagram",
    "176_wizard": "built with 175_plsql", "177_wizard": "built with 174_ui", "179_export": "built with 178_export",
    "461_providers": "built with 460_routines", "494_java": "built with 493_core", "496_util": "built with 493_core",
    "497_util": "built with 493_core", "511_zseries": "built with 512_zseries", "514_v9": "built with 513_v9",
    "536_extensions": "built with 535_extensions", "528_wizard": "its classes are built once from the copies in 490_routines and 531_routines",
    "491_wizards": "StoredProcedureDefinitionPage (the bottom-up wizard's definition page) needs its wizard CreateSPWizard, in no part, which nothing opens (no bottom-up wizard or action in the tree)",
    "503_java": "its three iseries.java.sp classes are built from 502_iseries' copies of the same names; ServicesForISeriesJavaSP (package iseries.java) is another version (setup(ConnectionInfo, Routine)) of 502's registered iseries.ServicesForISeriesJavaSP",
    "518_plsql": "PLSQLRoutinesEditor (the PL/SQL source page on the routines UI's RoutineEditor) needs 518's PLSQLRoutineDocumentProvider, which has the same full name as 519's built one (for 519's registered PLSQLRoutineEditor): only one can be built; the other two 518 classes are built from 519's copies",
    "138_actions": "its classes are built once from 137_ldm's copies", "596_factories": "its classes are built once from 595_internal's copies",
    "212_textitems": "built with 211_er", "260_luw": "built with 252_luw", "261_luw": "built with 252_luw", "269_impl": "built with 268_zos",
    "359_ui": "built with 360_ui", "363_logical": "built with 362_logical", "368_dapiui": "built with 367_bridge",
    "027_luw": "built with 028_luw, but its three pureScale start and stop command builders (another version's pureScale model; nothing calls them)",
    "042_appmgmt": "built with 041_appmgmt, but SQLFinder (another version, replaced by 041's SQLFinder2: it fills SQLInfo's source info lists by operation and its performance records, members of another version than 041's SQLInfo, which keeps them in SourceLocations; its ApplicationInfo is in no part; nothing calls it)",
    "013_datatools": "built with 079_cac, less its copies of four classes 079 holds in fuller form",
    "159_dialogs": "DB2LUWWinLDAPConnectionProvider is on the old wst.rdb connection UI provider API, which connection profiles replaced with no counterpart; nothing calls it",
    "285_zos": "built with 284_zos (its other names are merged pieces)",
    "492_core": "built with 493_core, but its older copies of 494's JavaSPParser and SPCodeMgrSQLJ (the built callers use 494's)",
    "499_dbservices": "built with 498_dbservices, but three runners of another version that nothing calls",
    "008_view": "an alternative SQL Results view (ResultsView2, ResultsViewControl2, ResultDetailSection2, ResultSectionFactory2 and their helpers; package com.ibm.datatols.sqltools2.view, registered nowhere): it subclasses and drives the internals of the data tools results view UI, which no registry serves and the stand-in results view has no place for (about 22 classes: ResultsViewUIPlugin, the view's Messages, PreferenceConstants, PreferenceUtil, UIUtil, ResultSection, ResultHistorySection2, ResultHistoryHelper, ResultSetViewerRegistryReader, ColumnAlignedResultItem, ResultSetViewer, TextResultViewer, ParameterViewerProvider, SingleTabDisplayAction, TextModeDisplayAction, SwitchDesingAction, OpenFilterDialogAction, the export/print/save actions, ResultsView.get_resultsViewControl and the control's fields it overrides), and uses its own com.ibm.datatools.sqltools2 package (Images, SQLResultsViewMessages, action.NextAction/PreviousAction, util.ResultsViewUtil), held by no part",
    "609_internal": "built with 608_ui (they use each other)",
    "281_luw": "OQWTServiceLUW is written on another version's tuning service base: compiled against the built parts it gives 324 errors, most of them members 280's AbstractOQWTService does not have (mdbInfo, repositoryConn, queryTuningJobIdentifier, writeResultDetails, createQueryNode/createQueryResult/updateQueryNode/updateResult, fetchLatestExplainInfo, getMonitorredDBProfile, findEmbTask, getComponentList: the web result repository's) and the service as a Notifiable; besides, APEModelGenerator (ape.core: 229's tap.core has no generate(Connection, explain info)) and APEExtender (the explorer's metric extender) are in no part, nor serv.PrefConfiguration.getConfiguration(DatabaseType, COMPONENT) and serv.utils.ResultInfoUtils",
    "282_luw": "OQWTServiceLUW4OTS extends 281_luw's OQWTServiceLUW (another version's service base, see 281), not built",
}
import sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import partdeps
uses, _ = partdeps.deps()
mods = set(re.findall(r"<module>([^<]+)</module>", open(os.path.join(ROOT, "pom.xml")).read()))
MARK = "<!-- not-built: written by tools/not-built.py -->"
rows = ["| part | errors | misses (packages, then classes, most used first) |", "|---|---|---|"]
print = rows.append
for line in open(os.path.join(ROOT, "..", "shared", "inventory", "missing-by-part.tsv")):
    c = line.rstrip("\n").split("\t")
    if not c[1].isdigit() or c[0] in mods:
        continue
    if c[0] in REASONS:
        print(f"| {c[0]} | | {REASONS[c[0]]} |")
        continue
    pk = c[2].split()[:3] if len(c) > 2 else []
    cl = c[3].split()[:4] if len(c) > 3 else []
    what = ", ".join(pk + cl)
    if c[1] == "0":
        what = "uses parts not yet built: " + ", ".join(sorted(uses.get(c[0], set()) - mods))
    print(f"| {c[0]} | {c[1]} | {what} |")

readme = os.path.join(ROOT, "README.md")
text = open(readme).read()
open(readme, "w").write(text[:text.index(MARK) + len(MARK)] + "\n" + "\n".join(rows) + "\n")
