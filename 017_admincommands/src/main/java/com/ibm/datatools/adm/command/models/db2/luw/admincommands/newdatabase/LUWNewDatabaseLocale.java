/*
 * Holds locale settings for a new database: a collating sequence enum, territory and codeset
 * strings, a locale name enum, and a language-aware territory string with a language-aware codeset
 * kept as an int rather than a string.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import org.eclipse.emf.ecore.EObject;

public interface LUWNewDatabaseLocale extends EObject {
    LUWNewDatabaseCollatingSequenceEnum getCollatingSequence();

    void setCollatingSequence(LUWNewDatabaseCollatingSequenceEnum value);

    String getTerritory();

    void setTerritory(String value);

    String getCodeset();

    void setCodeset(String value);

    LUWNewDatabaseLocaleNamesEnum getLocaleName();

    void setLocaleName(LUWNewDatabaseLocaleNamesEnum value);

    String getLanguageAwareTerritory();

    void setLanguageAwareTerritory(String value);

    int getLanguageAwareCodeset();

    void setLanguageAwareCodeset(int value);
}
