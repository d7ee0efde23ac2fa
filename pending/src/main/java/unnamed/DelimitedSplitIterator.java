/*
 * Splits a character sequence lazily into substrings, separated either by characters matching a
 * predicate (separatorType 0) or by a fixed delimiter string (any other type). hasNext runs the
 * search and caches the piece in nextValue. next hands that piece out and resets the state, so the
 * following hasNext searches again. Each piece is trimmed by the splitter's trim matcher and may
 * be dropped when empty, and once the remaining limit reaches one, the rest of the input becomes
 * the final piece. remove is unsupported.
 */
package unnamed;

import java.util.Iterator;
import com.google.common.base.Preconditions;

public final class DelimitedSplitIterator implements Iterator {
   public final TrimMatcher trimmer;
   public final boolean omitEmptyStrings;
   /**
    * Start of the next search; -1 means the input is used up.
    */
   public int offset = 0;
   /**
    * Number of pieces still allowed; when it is 1, the next piece takes everything left.
    */
   public int limit;
   public final CharSequence sequence;
   public final int separatorType;
   public final Separator separator;
   // Value computed by hasNext() and handed out by next().
   public String nextValue;
   // 1 = value ready, 2 = not yet computed, 3 = exhausted, 4 = computing.
   public int state;

   public DelimitedSplitIterator(Separator separator, StringSplitter splitter, CharSequence sequence, int separatorType) {
      super();
      this.separatorType = separatorType;
      this.separator = separator;
      this.state = 2;
      this.trimmer = (TrimMatcher)splitter.callback;
      this.omitEmptyStrings = splitter.omitEmptyStrings;
      this.limit = splitter.limit;
      this.sequence = sequence;
   }

   @Override
   public final boolean hasNext() {
      // Calling hasNext while a search is running (state 4) fails this precondition check.
      Preconditions.checkState(this.state != 4);
      // An ordinal of 0 returns true without searching and an ordinal of 2 returns false; any
      // other ordinal starts a new search.
      int ordinal = EnumOrdinals.ordinalOf(this.state);
      if (ordinal != 0) {
         if (ordinal != 2) {
            // Marks the search as in progress, so a reentrant hasNext trips the check above.
            this.state = 4;
            int start = this.offset;
            String value;
            while (true) {
               int end = this.offset;
               if (end == -1) {
                  this.state = 3;
                  value = null;
                  break;
               }

               search:
               switch(this.separatorType) {
                  // Predicate case: scans forward from end to the first matching character and
                  // leaves end at its index, or sets it to -1 if none matches.
                  case 0: {
                     CharPredicate matcher = (CharPredicate)((DispatchAdapter)this.separator).target;
                     int length = this.sequence.length();
                     Preconditions.checkPositionIndex(end, length);
                     for (; end < length; ++end) {
                        if (matcher.matches(this.sequence.charAt(end))) {
                           break search;
                        }
                     }
                     end = -1;
                     break;
                  }
                  default: {
                     // Delimiter case: tries each start position up to the input length minus the
                     // delimiter length and stops at the first full match; splitting "a,,b" on ","
                     // from offset 0 finds end 1.
                     String delimiter = ((StringSeparator)this.separator).delimiter;
                     int length = delimiter.length();
                     int last = this.sequence.length() - length;
                     candidates:
                     while (end <= last) {
                        for (int i = 0; i < length; ++i) {
                           if (this.sequence.charAt(i + end) != delimiter.charAt(i)) {
                              ++end;
                              continue candidates;
                           }
                        }
                        break search;
                     }
                     end = -1;
                     break;
                  }
               }

               int nextOffset;
               // No separator is left, so the piece runs to the end of the input and offset -1
               // ends iteration after this piece.
               if (end == -1) {
                  end = this.sequence.length();
                  this.offset = -1;
                  nextOffset = -1;
               } else {
                  switch(this.separatorType) {
                     case 0:
                        nextOffset = end + 1;
                        break;
                     default:
                        // The next search starts just past the delimiter; in "a,,b" a match at 1
                        // gives offset 2.
                        nextOffset = ((StringSeparator)this.separator).delimiter.length() + end;
                  }

                  this.offset = nextOffset;
               }

               // An empty separator match: step forward one character to avoid looping.
               if (nextOffset == start) {
                  ++nextOffset;
                  this.offset = nextOffset;
                  // Stepping past the end of the input marks it as used up.
                  if (nextOffset > this.sequence.length()) {
                     this.offset = -1;
                  }
                  continue;
               }

               // Trims leading and then trailing characters accepted by the trimmer, never letting
               // start pass end.
               while(start < end && this.trimmer.matches(this.sequence.charAt(start))) {
                  ++start;
               }

               while(end > start && this.trimmer.matches(this.sequence.charAt(end - 1))) {
                  --end;
               }

               // With omitEmptyStrings set, an empty piece is skipped and the search resumes at
               // the new offset; in "a,,b" the piece between the two commas is dropped and the
               // next value is "b".
               if (this.omitEmptyStrings && start == end) {
                  start = this.offset;
                  continue;
               }

               // With one piece left, the text from start to the input end becomes the last value,
               // trimmed only at its tail, and iteration ends; otherwise the limit drops by one.
               if (this.limit == 1) {
                  end = this.sequence.length();
                  this.offset = -1;

                  while(end > start && this.trimmer.matches(this.sequence.charAt(end - 1))) {
                     --end;
                  }
               } else {
                  --this.limit;
               }

               value = this.sequence.subSequence(start, end).toString();
               break;
            }

            this.nextValue = value;
            // state is 3 only when the loop found the input already used up; in that case
            // nextValue is null and false is returned.
            if (this.state != 3) {
               this.state = 1;
               return true;
            }
            return false;
         }
         return false;
      }
      return true;
   }

   @Override
   public final Object next() {
      // Calls hasNext itself, so next works without a prior hasNext call; state 2 forces a fresh
      // search on the following call.
      if (hasNext()) {
         this.state = 2;
         String value = this.nextValue;
         this.nextValue = null;
         return value;
      }
      // Reached with nothing left; null is returned only if IteratorErrors.noSuchElement comes
      // back.
      IteratorErrors.noSuchElement();
      return null;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
