package com.ibm.datatools.teradata.util.rules;

import java.util.regex.Pattern;

public interface ITeradataNameValidator {
    
    boolean isValidUnquotedName(String name);
    
    boolean isValidQuotedName(String name);
    
    Pattern getCapturingUnquotedNamePattern();
    
    Pattern getCapturingQuotedNamePattern();
}
