package com.ibm.datatools.dsoe.common.admin;

import java.util.ArrayList;

/**
 * The privileges one grantee holds on a table of the tool (as the catalog's table authorizations
 * record them: "Y", "G" with grant option, or blank), and the columns of its column-level update
 * and reference privileges.
 */
class TableAuth
{
   String grantee;

   String alterauth;

   String deleteauth;

   String indexauth;

   String insertauth;

   String selectauth;

   String updateauth;

   String refauth;

   String triggerauth;

   ArrayList<String> updatelist;

   ArrayList<String> reflist;
}
