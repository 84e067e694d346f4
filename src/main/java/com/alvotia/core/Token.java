/*
 * Immutable value object with a string value, an optional label and an optional Boolean flag, plus
 * null-aware equals and hashCode over all three.
 */
package com.alvotia.core;

public class Token {
   public final String value;
   public final String label;
   public final Boolean flag;

   /**
    * Leaves label and flag null, so Token("a") equals new Token("a", null, null).
    */
   public Token(String value) {
      this.value = value;
      this.label = null;
      this.flag = null;
   }

   public Token(String value, String label, Boolean flag) {
      this.value = value;
      this.label = label;
      this.flag = flag;
   }

   public String getValue() {
      return this.value;
   }

   public String getLabel() {
      return this.label;
   }

   public Boolean getFlag() {
      return this.flag;
   }

   @Override
   public String toString() {
      // Returns Object's default identity-based text.
      return super.toString();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other == null || Token.class != other.getClass()) {
         return false;
      }

      Token token = (Token)other;
      String text = this.value;
      if (text != null) {
         if (!text.equals(token.value)) {
            return false;
         }
      } else if (token.value != null) {
         return false;
      }

      text = this.label;
      if (text != null) {
         if (!text.equals(token.label)) {
            return false;
         }
      } else if (token.label != null) {
         return false;
      }

      Boolean flag = this.flag;
      if (flag != null) {
         return flag.equals(token.flag);
      }

      return token.flag == null;
   }

   @Override
   public int hashCode() {
      String text = this.value;
      int flagHash = 0;
      int valueHash;
      if (text != null) {
         valueHash = text.hashCode();
      } else {
         valueHash = 0;
      }

      text = this.label;
      int labelHash;
      if (text != null) {
         labelHash = text.hashCode();
      } else {
         labelHash = 0;
      }

      Boolean flag = this.flag;
      if (flag != null) {
         flagHash = flag.hashCode();
      }

      // Null fields contribute 0. For example, Token("a") hashes to (97*31+0)*31+0 = 93217.
      return (valueHash * 31 + labelHash) * 31 + flagHash;
   }
}
