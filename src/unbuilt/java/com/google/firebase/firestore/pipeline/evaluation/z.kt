/*
 * Compiles the pattern on every call and turns any compile failure into the o.d result. It then
 * searches the string and builds each match value from group 0, or from group 1 when one capture
 * group exists. Mode 0 stops after the first search. Other modes loop, starting each search after
 * the end of the last match, and gather the values in a builder. The matcher fields d_3, g_3 and h
 * are set after each successful search, and the loop reads d_3 to choose its next start.
 */
package com.google.firebase.firestore.pipeline.evaluation

import com.google.common.collect.A0
import com.google.common.collect.T
import com.google.firestore.v1.Value

/**
 * Regex functions taking a value and a pattern string: [a] 0 yields the first match,
 * any other value yields an array of all matches. With one capture group the group's
 * content is used instead of the whole match.
 */
public class z(@JvmField public val a: Int) : Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    // The pattern stays null when compiling throws, which selects o.d below.
    var pattern: com.google.re2j.j? = null
    when (a) {
      0 -> {
        val value = p1 as String
        val patternString = p2 as String
        try {
          pattern = com.google.re2j.j.a(patternString, patternString)
        } catch (e: Exception) {
        }
        val result: n
        if (pattern == null) {
          result = o.d
        } else {
          val matcher = androidx.media3.exoplayer.audio.k(pattern, value)
          val groups = matcher.b as IntArray
          // The search starts at offset 0. No match gives n.c, which differs from the o.d used for
          // bad patterns.
          if (!pattern.b.a(matcher.c as com.google.re2j.c, 0, matcher.f, 0, groups, 1)) {
            result = n.c
          } else {
            // These flags are set the same way as after each successful search in the loop below.
            matcher.d_3 = true
            matcher.g_3 = false
            matcher.h = 0
            result = try {
              val groupCount = matcher.e
              // A pattern with two or more groups throws here, and the catch below turns that into
              // o.d.
              if (groupCount > 1) {
                throw IllegalArgumentException("At most one capture group is supported")
              }
              val matched: Value =
                if (groupCount == 0) {
                  com.google.firebase.firestore.model.u.o(matcher.a(0))
                } else if (matcher.a(1) != null) {
                  com.google.firebase.firestore.model.u.o(matcher.a(1))
                } else {
                  com.google.firebase.firestore.model.u.c
                }
              m.h(matched)
            } catch (e: IllegalArgumentException) {
              o.d
            }
          }
        }
        return result
      }

      else -> {
        val value = p1 as String
        val patternString = p2 as String
        try {
          pattern = com.google.re2j.j.a(patternString, patternString)
        } catch (e: Exception) {
        }
        val result: n
        if (pattern == null) {
          result = o.d
        } else {
          // Collects each match value in the order found.
          val builder = T.n()
          val matcher = androidx.media3.exoplayer.audio.k(pattern, value)
          try {
            while (true) {
              val started = matcher.d_3
              val groups = matcher.b as IntArray
              // Continue after the previous match, stepping past an empty one.
              var start: Int
              // For example, a previous match over 2..5 restarts the search at 5. An empty match
              // at 3..3 restarts it at 4, so the loop cannot spin.
              if (started) {
                start = groups[1]
                if (groups[0] == start) {
                  start++
                }
              } else {
                start = 0
              }
              val found: Boolean
              // A failed search from the current start ends the loop.
              if (!(matcher.a as com.google.re2j.j).b.a(matcher.c as com.google.re2j.c, start, matcher.f, 0, groups, 1)) {
                found = false
              } else {
                matcher.d_3 = true
                matcher.g_3 = false
                matcher.h = 0
                found = true
              }
              if (!found) {
                break
              }
              val groupCount = matcher.e
              if (groupCount > 1) {
                // Throwing mid-loop discards the matches gathered so far, and the whole result
                // becomes o.d.
                throw IllegalArgumentException("At most one capture group is supported")
              }
              val matched: Value =
                if (groupCount == 0) {
                  com.google.firebase.firestore.model.u.o(matcher.a(0))
                } else if (matcher.a(1) != null) {
                  com.google.firebase.firestore.model.u.o(matcher.a(1))
                } else {
                  com.google.firebase.firestore.model.u.c
                }
              builder.b(matched)
            }
            val matches: A0 = builder.g()
            // Zero matches still reach here, so the result wraps an empty list rather than n.c.
            return m.c(matches)
          } catch (e: IllegalArgumentException) {
            result = o.d
          }
        }
        return result
      }
    }
  }

  public companion object {
    /**
     * b is the first-match function and c the all-matches function.
     */
    @JvmField public val b: z = z(0)
    @JvmField public val c: z = z(1)
  }
}
