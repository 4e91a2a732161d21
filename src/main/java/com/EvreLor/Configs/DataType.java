/*
 * Lists the NBT value kinds that InventoryConfig can flatten into YAML and restore. Each kind
 * pairs a tag type id with a setter name and the parameter types used to find that setter by
 * reflection.
 */
package com.EvreLor.Configs;

// Ids are the NBT tag type ids, methods are the matching NBTCompound setters
public enum DataType {
    BOOLEAN("setBoolean", 1, String.class, Boolean.class),
    INT("setInteger", 3, String.class, Integer.class),
    INT_ARRAY("setIntArray", 11, String.class, int[].class),
    STRING("setString", 8, String.class, String.class),
    DOUBLE("setDouble", 6, String.class, Double.class);
    private final int id;
    private final String method;
    /**
     * Index 0 is the tag key type; index 1 is the value class used when reading the tag.
     */
    private final Class<?>[] parameters;

    DataType(String method, int id, Class<?>... parameters) {
        this.method = method;
        this.parameters = parameters;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public Class<?>[] getParameters() {
        return parameters;
    }
}
