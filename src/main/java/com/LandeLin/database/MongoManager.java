/*
 * Keeps one MongoDB client and its "mainserver" database in static fields, so other code can reach
 * them without an instance. connect() builds both from system-property settings and authenticates,
 * and the static getters return null until it has run.
 */
package com.LandeLin.database;

import com.LandeLin.mongo.MongoMain;
import com.mongodb.DB;
import com.mongodb.MongoClient;

import java.net.UnknownHostException;

public class MongoManager {

    public static MongoMain plugin;

    public MongoManager(MongoMain instance){
        plugin = instance;
    }

    private static MongoClient client;

    private static DB mcserverdb;

    private String ip = System.getProperty("mongo.ip", "mongo-db.example");

    /**
     * Falls back to 31257 when the property is absent or is not a valid integer.
     */
    private int port = Integer.getInteger("mongo.port", 31257);

    private String username = System.getProperty("mongo.user", "db_user");

    private String password = System.getProperty("mongo.password", "CHANGE_ME");

    public void connect() throws UnknownHostException {
        client = new MongoClient(this.ip, this.port);
        mcserverdb = client.getDB("mainserver");
        mcserverdb.authenticate(this.username, this.password.toCharArray());
    }

    public static MongoClient getClient(){
        return client;
    }

    public static DB getDB(){
        return mcserverdb;
    }

    /**
     * Call only after connect(), since the database field is null before it.
     */
    public static boolean isAuthenticated(){
        return mcserverdb.isAuthenticated();
    }
}
