/*
 * Plugin entry point that opens the shared Mongo connection on enable and closes it on disable.
 * onEnable logs whether connecting and authenticating succeeded, and clears dbstatus when the host
 * cannot be resolved.
 */
package com.LandeLin.mongo;

import com.LandeLin.database.MongoManager;

import java.net.UnknownHostException;

import org.bukkit.plugin.java.JavaPlugin;

public class MongoMain extends JavaPlugin{

    public boolean dbstatus = true;

    public void onEnable(){
        MongoManager db = new MongoManager(this);
        try{
            db.connect();
            System.out.println("[Imprisoned] :: Connected to the mongo database!");

            // Runs after connect(), which set the static database this reads.
            if(MongoManager.isAuthenticated()){
                System.out.println("[Imprisoned] :: Mongo database is now authenticated!");
            }else{
                System.out.println("[Imprisoned] :: Error authenticating the mongo database!");
            }
        }catch (UnknownHostException e){
            System.out.println("[Imprisoned] :: Could not connect to the mongo database!");
            // Stays true otherwise, even when authentication reports failure.
            dbstatus = false;

            e.printStackTrace();
        }
    }

    public void onDisable(){
        // The client is never created when connecting failed
        if(MongoManager.getClient() != null){
            MongoManager.getClient().close();
        }
    }

}
