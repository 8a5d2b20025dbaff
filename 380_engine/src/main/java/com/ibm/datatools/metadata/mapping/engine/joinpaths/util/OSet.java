/*
 * Keeps Vector's ordered, indexable storage but rejects any element equal to one already held, so
 * insertion order is kept while duplicates are dropped. The add, addElement and addAll overrides
 * send every insertion through containsMember, which uses Vector.contains and so equals, making
 * each insertion a linear scan; inherited index-based inserts such as insertElementAt are not
 * overridden here. Subset tests, intersection, union and difference build on the same membership
 * check, and the last three return new OSet objects, leaving both operands unchanged. equals and
 * hashCode ignore order, so two OSets with the same members in different orders compare equal.
 */
package com.ibm.datatools.metadata.mapping.engine.joinpaths.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * 
 * OSet extends the java vector class. It's a thread safe collection that does not contain duplicate elements.
 */
public class OSet extends Vector {
    private static final long serialVersionUID = -5261040982640299296L;

    public OSet() {}

    /**
     * 
     * @param initialCapacity
     */
    public OSet(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * 
     * @param initialCapacity
     * @param growFactor
     */
    public OSet(int initialCapacity, int growFactor) {
        super(initialCapacity, growFactor);
    }

    /**
     * 
     * @param t
     */
    public OSet(Collection t) {
        // Sizes the backing array for all of t, but fills it through the duplicate-checking
        // addAll, so a collection with repeats leaves fewer elements than that capacity.
        super(t.size());
        addAll(t);
    }

    /**
     * 
     * @param firstElm
     */
    public OSet(Object firstElm) {
        // Starts with Vector's default capacity and holds exactly one element.
        add(firstElm);
    }

    /**
     *    This method adds a new member into the OSet.
     *    The same object will not inserted twice or more.
     *    Two elements are the same if there contents
     *    are strictly equal
     * @param member
     * @return true for successful insertion else false.
     */
    public boolean add(Object member) {
        // Membership uses equals, so two distinct objects with equal contents count as the same,
        // and the check scans the whole vector.
        if (containsMember(member)) {
            return false;
        }
        return super.add(member);
    }

    /**
     * Same duplicate rule for Vector's addElement, which returns nothing, so a rejected element is
     * dropped silently.
     */
    public void addElement(Object member) {
        if (containsMember(member)) {
            return;
        }
        super.addElement(member);
    }

    /**
     *   This method tels us whether the object is a member of the
     *   OSet or not.
     */
    public boolean containsMember(Object member) {
        return contains(member);
    }

    /**
     * 
     * @param otherSet
     */
    public boolean addAll(Collection otherSet) {
        // Returns true if at least one element was inserted; every element is tried, and repeats
        // within otherSet are kept only once.
        boolean retVal = false;
        for (Iterator c = otherSet.iterator(); c.hasNext();) {
            boolean wasInserted = add(c.next());
            retVal = wasInserted || retVal;
        }
        return retVal;

    }

    /**
     * 
     * @param superset
     */
    public boolean isSubsetOf(OSet superset) {
        // An empty set is a subset of anything, since the loop never runs.
        for (Iterator i = this.iterator(); i.hasNext();) {
            Object member = i.next();
            if (!superset.containsMember(member)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 
     * @param superset
     */
    public boolean isProperSubsetOf(OSet superset) {
        // Equal sizes rule out a proper subset, otherwise the plain subset test decides: with R =
        // {1,2,3} and S = {1,2,3,5,7,13}, R.isProperSubsetOf(S) sees 3 differ from 6 and returns
        // true, while S.isProperSubsetOf(R) fails the subset test at 5.
        if (this.size() == superset.size()) {
            return false;
        } else {
            return isSubsetOf(superset);
        }
    }

    /**
     * 
     * @param subset
     */
    public boolean isSuperSetOf(OSet subset) {
        return subset.isSubsetOf(this);
    }

    /**
     * 
     * @param subset
     */
    public boolean isProperSupersetOf(OSet subset) {
        return subset.isProperSubsetOf(this);
    }

    /**
     * 
     * @param otherSet
     */
    public boolean intersects(OSet otherSet) {
        // Stops at the first shared member and returns false when either set is empty.
        for (Iterator i = this.iterator(); i.hasNext();) {
            Object member = i.next();
            if (otherSet.containsMember(member)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 
     * @param otherSet
     */
    public OSet intersection(OSet otherSet) {
        OSet newSet = new OSet();
        Iterator i = null;
        // Iterates the smaller set and looks each member up in the other, storing the element
        // found in the searched set rather than the probe; on equal sizes otherSet is iterated and
        // this is searched. Example: this = S (6 members), otherSet = T = {11,12,13}, so T is
        // iterated and only 13 is found in S, giving {13}.
        if (this.size() < otherSet.size()) {
            i = this.iterator();
        } else {
            i = otherSet.iterator();
        }
        while (i.hasNext()) {
            Object member = i.next();
            Object value;
            // Repeats the size test from above so the lookup goes to the set that is not being
            // iterated.
            if (this.size() < otherSet.size()) {
                int index = otherSet.indexOf(member);
                if (index >= 0) {
                    value = otherSet.elementAt(index);
                    newSet.add(value);
                }
            } else {
                int index = this.indexOf(member);
                if (index >= 0) {
                    value = this.elementAt(index);
                    newSet.add(value);
                }
            }
        }
        return newSet;
    }

    /**
     * @param otherSet
     */
    public OSet union(OSet otherSet) {
        // Starts from a copy of this, then appends members of otherSet not yet present, so this's
        // members come first: S union T gives 1,2,3,5,7,13,11,12.
        OSet newSet = new OSet(this);
        for (Iterator i = otherSet.iterator(); i.hasNext();) {
            Object member = i.next();
            int index = newSet.indexOf(member);
            if (index < 0) {
                newSet.add(member);
            }
        }
        return newSet;
    }

    /**
     * @param otherSet
     */
    public OSet difference(OSet otherSet) {
        // Keeps the members of this that are absent from otherSet, in this's order: S - T drops 13
        // and gives 1,2,3,5,7.
        OSet newSet = new OSet();
        for (Iterator i = this.iterator(); i.hasNext();) {
            Object member = i.next();
            int index = otherSet.indexOf(member);
            if (index < 0) {
                newSet.add(member);
            }
        }
        return newSet;
    }

    public boolean equals(Object otherSet) {
        // The cast throws ClassCastException for a non-OSet argument, and a null argument ends in
        // NullPointerException; equality is a mutual subset test, so {1,2} equals {2,1}.
        OSet oSet = (OSet) otherSet;

        if (this.isSubsetOf(oSet) && oSet.isSubsetOf(this)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hash code ignores order, consistent with equals.
     */
    public synchronized int hashCode() {
        // Sums element hashes with null counting as 0, wrapping on int overflow.
        int h = 0;
        for (Iterator i = this.iterator(); i.hasNext();) {
            Object member = i.next();
            h += (member == null ? 0 : member.hashCode());
        }
        return h;
    }

    /**
     * Returns this same object typed as Vector, so changes through it affect the set.
     */
    public Vector values() {
        return (Vector) this;
    }

    /**
     * debugging routine
     * @param args
     */
    public static void main(String args[]) {
        // R is a proper subset of S and T overlaps S only at 13, so each set operation is run in
        // both argument orders over subset, overlapping and disjoint pairs.
        OSet s = new OSet();
        OSet r = new OSet();
        OSet t = new OSet();

        r.add("1");
        r.add("2");
        r.add("3");
        System.out.println("R = " + r);
        s.add("1");
        s.add("2");
        s.add("3");
        s.add("5");
        s.add("7");
        s.add("13");
        System.out.println("S = " + s);
        t.add("11");
        t.add("12");
        t.add("13");
        System.out.println("T = " + t);

        System.out.println("S subset S ? " + s.isSubsetOf(s));
        System.out.println("T subset T ? " + t.isSubsetOf(t));
        System.out.println("S subset T ? " + s.isSubsetOf(t));
        System.out.println("T subset S ? " + t.isSubsetOf(s));
        System.out.println("T proper subset T ? " + t.isProperSubsetOf(t));

        System.out.println("S subset R ? " + s.isSubsetOf(r));
        System.out.println("S proper subset R ? " + s.isProperSubsetOf(r));

        System.out.println("R subset S ? " + r.isSubsetOf(s));
        System.out.println("R proper subset S ? " + r.isProperSubsetOf(s));

        System.out.println("R subset T ? " + r.isSubsetOf(t));

        System.out.println("S UNION T = " + s.union(t));
        System.out.println("S UNION R = " + s.union(r));

        System.out.println("R UNION T = " + r.union(t));

        System.out.println("T UNION S = " + t.union(s));

        System.out.println("R UNION S = " + r.union(s));

        System.out.println("T UNION R = " + t.union(r));

        System.out.println("S INTERSECTION T = " + s.intersection(t));
        System.out.println("S INTERSECTION R = " + s.intersection(r));

        System.out.println("R INTERSECTION T = " + r.intersection(t));

        System.out.println("T INTERSECTION S = " + t.intersection(s));

        System.out.println("R INTERSECTION S = " + r.intersection(s));

        System.out.println("T INTERSECTION R = " + t.intersection(r));

        System.out.println("S - T = " + s.difference(t));
        System.out.println("S - R = " + s.difference(r));

        System.out.println("R - T = " + r.difference(t));

        System.out.println("T - S = " + t.difference(s));

        System.out.println("R - S = " + r.difference(s));

        System.out.println("T - R = " + t.difference(r));

        System.out.println(t);

    }

}
