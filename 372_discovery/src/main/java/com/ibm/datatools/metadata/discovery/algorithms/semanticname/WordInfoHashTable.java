/*
 * Implements a chained hash table keyed by strings regardless of letter case, where each key maps
 * to an ArrayList of values and each entry carries an int flag. put replaces a key's list with a
 * new one-element list, multiput and multiputOld append to the existing list, and get and multiget
 * return the list itself. All of these share map and the count number. When number exceeds four
 * times the bucket count, an insert first rebuilds the table. elements walks every entry bucket by
 * bucket.
 */
package com.ibm.datatools.metadata.discovery.algorithms.semanticname;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class WordInfoHashTable implements Serializable  {

        private final static long serialVersionUID = -8713511164538818757L;
        
        /**
         * Bucket array; each slot heads a singly linked chain with the newest entry first.
         */
        protected Entry map[];
		/**
		 * Count of distinct keys inserted, used only to decide when to enlarge.
		 */
		private int number;

        private class Entry {
			public String key;
			public Object  value;
			public int     flag;
			public Entry   next;

			/**
			 * The value is wrapped in a new one-element ArrayList, so every stored value is a
			 * list.
			 */
			public Entry(String k, Object v, int f, Entry n) {
				key=k;                             
				ArrayList vc = new ArrayList();
				vc.add(v);
				value=vc;
				flag=f;
				next=n;
			}
		}
		
        public WordInfoHashTable(int capacity) {
			reset(capacity);
		}

		public void clear() {
			reset(map.length);
		}


		/**
		 * Unlinks every entry whose flag equals the argument. After a removal, last keeps pointing
		 * at the previous kept entry, or stays null at the head, so consecutive matches are
		 * unlinked correctly.
		 */
		public void clear(int flag) {
			Entry next, last, entry;

			for (int i=0; i<map.length; ++i) {
				last = null;
				for(entry = map[i]; entry != null; entry = next) {
					next = entry.next;       // save our .next
					if (entry.flag == flag) {
					    if (last == null) {  // head of table
							map[i] = next;
							entry = null;
						} else {
							last.next = next;
							entry = last;
						}
					}
					last = entry;            // prior .next for deletes
				}
			}
		}


        private void reset(int capacity) {
			map = new Entry[capacity];
			for (int i=0; i<map.length; ++i)
				map[i] = null;

			number = 0;
		}

		private int hash(String key) {
			String modifiedkey = key.toLowerCase();
		
			// Lower-casing here agrees with the case-insensitive key compare, so "Name" and "NAME"
			// land in one bucket; the mask clears the sign bit so the remainder is never negative.
			return(((modifiedkey.hashCode() & 0x7FFFFFFF) % map.length));
		}

		@SuppressWarnings("unchecked")
		private void enlarge() {
		    Entry oldmap[], entry, next;
    	 	int index;

	  		oldmap = map;
	  		// The new size depends on the key count, not the old size, e.g. 41 keys in 10 buckets
	  		// give 83 buckets.
	  		map = new Entry[number*2+1];
	  		for (int i=0; i<map.length; ++i)
				map[i] = null;

    		// hash() works on the new table length
    		for (int i=0; i<oldmap.length; ++i) {
      			for(entry = oldmap[i]; entry != null; entry = next) {
					next = entry.next;
					// hash now uses the new map.length, so each entry is relinked into its new
					// bucket.
					index = hash(entry.key);
					entry.next = map[index];
					map[index] = entry;
				}
			}
 		}


		@SuppressWarnings("unchecked")
		public synchronized Object put(String key, Object value, int flag) {
			Entry entry;
			Object old;
			int index;

			index = hash(key);
			for (entry = map[index]; entry != null; entry = entry.next)
			{
				// An existing key keeps its flag; only its list is replaced, and the old list is
				// returned.
				if (entry.key.equalsIgnoreCase(key))
				{
					old = entry.value;
					ArrayList vc = new ArrayList();
					vc.add(value);
					entry.value = vc;
					return old;
				}
			}
			// Example: with 10 buckets the table grows when a new key arrives while number is
			// above 40.
			if (number > 4 * map.length) {
				enlarge();
				// The bucket index is recomputed because the table length changed.
				index = hash(key);
			}
			map[index] = new Entry(key, value, flag, map[index]);
			++number;
			return null;
		}

@SuppressWarnings("unchecked")
		public synchronized Object multiput(String key, Object value, int flag) {
			Entry entry;
			Object old;
			int index;

			index = hash(key);
			for (entry = map[index]; entry != null; entry = entry.next)
			{
				if (entry.key.equalsIgnoreCase(key))
				{
					old = entry.value;
					ArrayList aloldentries = (ArrayList) old;					
					// Appends to the stored list and returns that same list, not a copy; a new key
					// returns null.
					aloldentries.add(value);
					return aloldentries;
				}
			}
			if (number > 4 * map.length) {
				enlarge();
				index = hash(key);
			}
			map[index] = new Entry(key, value, flag, map[index]);
			++number;
			return null;
		}

		
/**
 * Has the same effect as multiput but returns nothing, and stops scanning the chain once the key
 * is found.
 */
@SuppressWarnings("unchecked")
		public synchronized void multiputOld(String key, Object value, int flag) {
			Entry entry;
			int index;

			index = hash(key);
			entry = map[index];
			boolean found=false;
			for ( ; entry != null && !found; entry = entry.next)
			{
				if (entry.key.equalsIgnoreCase(key))
				{
					ArrayList aloldentries = (ArrayList) entry.value;
					aloldentries.add(value);
					found = true;
				}
			}
			if (!found){  
				if (number > 4 * map.length) {
					enlarge();
					index = hash(key);
				}

				map[index] = new Entry(key, value, flag, map[index]);
				++number;
			}
		}


		public synchronized Object get(String key) {
			Entry entry;
			int index;

			index = hash(key);
			for (entry = map[index]; entry != null; entry = entry.next)
				if (entry.key.equalsIgnoreCase(key))
					return entry.value;
			return null;
		}

		// returns true if the key is multiword.
		
        boolean multiwordkey(String key)
        {
		    // Counts space-separated tokens, so "first name" is multiword, while a single word
		    // with only leading or trailing spaces is not.
		    StringTokenizer st = new StringTokenizer(key, " ");
        
		    if (st.countTokens() > 1 )
			    return true;
		    return false;
		}

		// returns the value list of the last entry matching the key
		public synchronized Object multiget(String key) {
			Entry entry;
			int index;
			Object item = null;

			// Every insert path reuses an existing entry for its key, so at most one entry matches
			// and the result equals what get returns, or null.
			index = hash(key);
			entry = map[index];
			if (entry != null) {
				for ( ; entry != null; entry = entry.next)
				{
					if (entry.key.equalsIgnoreCase(key))
					{
						item = entry.value;
						ArrayList match = (ArrayList) item;
						for (int i=0; i<match.size(); ++i) {
						}
					}
				}
				return item;
			}
			return item;
		}


		private class HashTableEnum implements Enumeration 
		{
		    /**
		     * Index of the bucket being walked and the entry to hand out next; next is null once
		     * all buckets are used up.
		     */
		    int index=-1;
    		Entry next=null;

		    public HashTableEnum() 
			{
		        // Find the first non-null row
			    getNextRow();
        	}

            private void getNextRow()
            {
			    // Advances to the next non-empty bucket, leaving next null when the array runs
			    // out.
			    while (map != null )
				 {
					index++;
					if (index >= map.length)
					    	return;
					next = map[index];
					if (next != null)
					    	return;
	    	     } 
		    } // end skipping head entries
		
    		
		    private void getNext()
		    {
				next = next.next;
				if (next != null)
		    			return;
				getNextRow();
	    	}
    	
		    public boolean hasMoreElements()
		    {
				if (next != null)
		    			return true;
				return false;
	    	}
    	
		    /**
		     * Returns the entry's value list and moves on; nextName instead returns the key, and
		     * both advance the same cursor, so alternating them reads different entries.
		     */
		    public Object nextElement()
		    {
				Object v = next.value;
		
				getNext();
			
				return v;
		    }

		   	public Object nextName()
		    {
				Object v = next.key;
		
				getNext();
			
				return v;
		    }		
    		
    	}

		
   public Enumeration elements()
   {
		return(new HashTableEnum());
   }
    
 
}
