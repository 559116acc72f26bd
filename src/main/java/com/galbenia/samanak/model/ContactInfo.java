/*
 * Plain holder for a contact's name, email, phone and address. Each is a string with a matching
 * getter and setter and no checks, so each stays null until it is set.
 */
package com.galbenia.samanak.model;

public class ContactInfo {
    String address;
    String email;
    String name;
    String phone;

    public ContactInfo() {
        super();
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
