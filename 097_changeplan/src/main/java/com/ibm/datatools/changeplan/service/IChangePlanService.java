package com.ibm.datatools.changeplan.service;

/**
 * This is the root interface for all change plan service interfaces. It serves as the accessing point to this service. 
 * 
 */
public interface IChangePlanService {

}
