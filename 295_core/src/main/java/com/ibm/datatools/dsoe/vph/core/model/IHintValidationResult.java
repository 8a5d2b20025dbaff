package com.ibm.datatools.dsoe.vph.core.model;

/**
 * Outcome of validating a hint: a success flag, the problems found and a result string.
 */
public interface IHintValidationResult
{
    public boolean isValidated();
    
    public void setValidated(boolean b);
    
    public IProblems getProblems();
    
    public String getResult();
    
    public void setProblems(IProblems problems);
    
    public void setResult(String result);
}
