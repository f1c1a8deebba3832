/*
 * Region entry with public String fields only; region ids and their order are also kept as text.
 */
package com.selmeren.bean;

public class City{
    public String region_name;
    public String region_id;
    public String region_order;
    public String region_type;
    public String parent_id;
    public String agency_id;
}
