package com.ibm.datatools.dsoe.vph.core.model;

import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;

/**
 * Outcome of validating a hint: a success flag, the problems found and a result string; the hint
 * model validated and named values the adaptor adds (such as the access plans before and after).
 */
public interface IHintValidationResult
{
    public boolean isValidated();
    
    public void setValidated(boolean b);
    
    public IProblems getProblems();
    
    public String getResult();
    
    public void setProblems(IProblems problems);
    
    public void setResult(String result);
    
    public void setModel(IHintCustomizationModel model);
    
    public void addProperty(String name, String value);
}
