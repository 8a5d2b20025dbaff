package com.ibm.datatools.dsoe.common.input;

/** How healthy a statement's access path or a recommendation's subject is; NA when not rated. */
public enum HealthStatus
{
   GOOD, FAIR, BAD, NA
}
