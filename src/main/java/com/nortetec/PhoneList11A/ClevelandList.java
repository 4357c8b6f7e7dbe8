/*
 * A PhoneList MIDlet subclass that inherits all its behavior unchanged.
 */
package com.nortetec.PhoneList11A;

public class ClevelandList extends PhoneList {
   
}
