package com.syrerio.uif.controls;

/**
 * Search options held as bit flags, plus a most-recent-first history of up to MAX_CHOICES strings.
 */
public class UFFindParameters {

    private final static String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Software, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

    public UFFindParameters() {
	return;
    }

    // add a string to the list of items
    public void addChoice(String newEntry) {
	int i;
	boolean found = false;

	// newEntry must not be null while the list has entries, since equals is called on it. After a
	// match the loop still increments, so i ends one past the matching index.
	for (i=0; i<ivChoiceCount && !found; i++) {
	    if (newEntry.equals(ivFindChoices[i])) {
		found = true;
	    }
	}

	// if we found a match, then move it to the top
	if (found) {
	    // For a match at index k (i is k+1), the k entries above it shift down one, overwriting
	    // the old copy. A match already at slot 0 needs no move.
	    if (i != 1) {
		System.arraycopy(ivFindChoices, 0,
				 ivFindChoices, 1, i-1);
		ivFindChoices[0] = newEntry;
	    }
	} else {
	    // if no other entries, then just add new item
	    if (ivChoiceCount > 0) {
		// shift down by one to make room at top of list
		if (ivChoiceCount > MAX_CHOICES - 1) {
		    // With a full list of 10, only the first 9 entries shift. The oldest drops off, and
		    // the count returns to 10 after the increment.
		    ivChoiceCount = MAX_CHOICES - 1;
		}
		System.arraycopy(ivFindChoices, 0,
				 ivFindChoices, 1, ivChoiceCount);
	    }
	    ivFindChoices[0] = newEntry;
	    ivChoiceCount++;
	}
    }

    // get a string from the list of items
    public String getChoice(int which) {
	String rc = null;
	// Any index from the count up to 9 returns null, as does any out-of-range value.
	if (which >= 0 && which < MAX_CHOICES){
	    rc = ivFindChoices[which];
	}
	return rc;
    }

    // get a count of the number of items in the list
    public int getChoiceCount() {
	return (ivChoiceCount);
    }

    // set the flag for search case sensitivity
    public void setCaseSensitiveSearch(boolean shouldbe) {
	    if (shouldbe) {
		ivFindOptions |= MATCH_CASE;
	    } else {
		ivFindOptions &= ~MATCH_CASE;
	    }
	    return;
    }

    // get the flag for search case sensitivity
    public boolean isCaseSensitiveSearch() {
	// Every flag is a single positive bit, so a masked value above zero means the flag is set.
	if ((ivFindOptions & MATCH_CASE) > 0) {
	    return true;
	}
	return false;
    }

    // set the flag to include words that match the search pattern
    public void setPartialMatch(boolean isPartial) {
	if (isPartial) {
	    ivFindOptions |= MATCH_PARTIAL;
	} else {
	    ivFindOptions &= ~MATCH_PARTIAL;
	}
	return;
    }

    // get the flag to include words that match the search pattern
    public boolean isPartialWordSearch() {
	if ((ivFindOptions & MATCH_PARTIAL) > 0) {
	    return true;
	}
	return false;
    }


    // set the flag to wrap when searching
    public void setWrapState(boolean shouldwrap) {
	if (shouldwrap) {
	    ivFindOptions |= WRAP_AT_BEGIN_END;
	} else {
	    ivFindOptions &= ~WRAP_AT_BEGIN_END;
	}
	return;
    }

    // get the flag to wrap when searching
    public boolean isWrapOn() {
	if ((ivFindOptions & WRAP_AT_BEGIN_END) > 0) {
	    return true;
	}
	return false;
    }

    // set the flag to do a forward search
    public void setSearchDirection(boolean isforward) {
	if (isforward) {
		ivFindOptions |= SEARCH_FORWARD;
	    } else {
		ivFindOptions &= ~SEARCH_FORWARD;
	    }
	    return;
    }

    // get the flag to do a forward search
    public boolean isForwardSearch() {
	if ((ivFindOptions & SEARCH_FORWARD) > 0) {
	    return true;
	}
	return false;
    }

    public String toString() {
	StringBuffer buff = new StringBuffer();
	buff.append(this.getClass().getName());
	buff.append(" [ count=" + ivChoiceCount);
	for (int i=0; i<ivChoiceCount; i++) {
	    buff.append(" " + ivFindChoices[i] + " ");
	}
	buff.append(" Wrap=" + isWrapOn());
	buff.append(" Partial=" + isPartialWordSearch());
	buff.append(" CaseSnstv=" + isCaseSensitiveSearch());
	buff.append(" Forward=" + isForwardSearch() + " ]\n");
	return (buff.toString());
    }

    public static final int MATCH_CASE = 0x0001;
    public static final int MATCH_PARTIAL = 0x0002;
    public static final int WRAP_AT_BEGIN_END = 0x0004;
    public static final int SEARCH_FORWARD = 0x0008;
    /**
     * By default wrap, partial match and forward search are on, and case sensitivity is off.
     */
    public static final int FIND_DEFAULTS =
	WRAP_AT_BEGIN_END|MATCH_PARTIAL|SEARCH_FORWARD;

    private static final int MAX_CHOICES = 10;

    private String ivFindChoices[] = new String[MAX_CHOICES];
    private int ivFindOptions = FIND_DEFAULTS;
    private int ivChoiceCount = 0;
}
