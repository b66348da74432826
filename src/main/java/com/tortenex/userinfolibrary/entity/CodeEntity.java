/*
 * Declares no fields, so a reply mapped into it keeps no data.
 */
package com.tortenex.userinfolibrary.entity;

public class CodeEntity {
}
