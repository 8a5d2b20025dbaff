package com.ibm.datatools.dsoe.wcc.security;

import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.UserCollection;
import com.ibm.datatools.dsoe.wcc.UserIterator;

import java.util.ArrayList;
import java.util.List;

/**
* The UserCollectionImpl class is used to store a list of User objects. 
*/
public class UserCollectionImpl implements UserCollection 
{
   // Returns the size of User collection
   public int size()
   {
      return users.size();
   }
   
   // Returns iterator of User collection
   public UserIterator iterator()
   {
      return new UserIteratorImpl(users.iterator());
   }
  
   /**
    *  Adds one User to collection
    */
   public void add(User user)
   {
      // No duplicate check is made, so adding the same user twice stores two entries and size()
      // counts both.
      users.add(user);
   }
    
   /**
    *  Check whether the User object is in the User collection
    */
   public boolean contains(User user)
   {
	  boolean has = false;		
	  UserIterator iterator = iterator();
      while( iterator.hasNext())
      {
         // Membership is by getName() equality, not object identity. A null user, or a stored user
         // with a null name, throws NullPointerException.
         if( iterator.next().getName().equals(user.getName()) )
         {
        	 has = true;
        	 break;
         }
      }		
      return has;
   }

    
   // private user collection object implemented by a list
   private List users = new ArrayList();

}
