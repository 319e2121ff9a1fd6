/*
 * Pairs a component with a long value read from one of its slots at construction, so components
 * can be ordered by that value. compareTo orders two keys by that value, and getApplication
 * returns the wrapped component.
 */
package com.honeywell.bacnetSpyder.networkInterface;

import javax.baja.sys.BComponent;
import javax.baja.sys.BLong;

class ComponentSortKey implements Comparable
{

        public int compareTo(Object obj)
        {
            // Compares instead of subtracting, so widely apart values still give the right sign;
            // for example, 5 against 9 gives -1 and 9 against 9 gives 0. The argument must be
            // another ComponentSortKey or the cast throws.
            if(sortValue < ((ComponentSortKey)obj).sortValue)
                return -1;
            return sortValue != ((ComponentSortKey)obj).sortValue ? 1 : 0;
        }

        public BComponent getApplication()
        {
            return application;
        }

        public ComponentSortKey(AutoCorrectDuplicateObject autocorrectduplicateobject, BComponent bcomponent)
        {
            duplicateCorrector = autocorrectduplicateobject;
            // The value is read once here, so later slot changes don't reorder an existing key;
            // the slot must hold a BLong or the cast throws.
            sortValue = ((BLong)bcomponent.get(lookupKey)).getLong();
            application = bcomponent;
        }

        private static final String lookupKey;
        long sortValue;
        BComponent application;
        final AutoCorrectDuplicateObject duplicateCorrector;

        // Unscrambles the name of the slot that holds the sort value
        static 
        {
            char ac[] = "".toCharArray();
            int i = 0;
            while (i < ac.length)
            {
                int mask;
                // The mask repeats every five characters by index.
                switch(i % 5)
                {
                case 0:
                    mask = 53;
                    break;
                case 1:
                    mask = 113;
                    break;
                case 2:
                    mask = 55;
                    break;
                case 3:
                    mask = 88;
                    break;
                default:
                    mask = 98;
                    break;
                }
                ac[i] ^= mask;
                i++;
            }
            lookupKey = new String(ac).intern();
        }
}
