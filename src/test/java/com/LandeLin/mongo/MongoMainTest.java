/*
 * Drives MongoMain's onEnable and onDisable with connection settings given as system properties.
 * Without a host, dbstatus must end false. Against an in-memory server with a password login, the
 * database MongoManager shares must be the client's mainserver database, and disabling must close
 * the client.
 */
package com.LandeLin.mongo;

import static org.junit.Assert.*;

import com.LandeLin.database.MongoManager;
import com.mongodb.BasicDBObject;
import com.mongodb.DBCollection;
import de.bwaldvogel.mongo.MongoServer;
import org.junit.Test;
import standin.MongoStandIn;

public class MongoMainTest {

    /**
     * JUnit 4 creates a fresh instance, and so a fresh MongoMain, for each test.
     */
    private MongoMain plugin = new MongoMain();

    @Test
    public void unknownHostClearsDbstatus(){
        // System properties outlive a test, so a mongo.ip set by the other test is cleared here.
        System.clearProperty("mongo.ip");
        plugin.onEnable();
        assertFalse(plugin.dbstatus);
        plugin.onDisable();
    }

    @Test
    public void enableSharesLoggedInDatabaseAndDisableClosesIt(){
        System.setProperty("mongo.ip", "127.0.0.1");
        System.setProperty("mongo.password", "pw");
        System.setProperty("mongo.port", "" + new MongoServer(new MongoStandIn("db_user", "pw")).bind().getPort());
        plugin.onEnable();
        assertTrue(MongoManager.isAuthenticated());
        MongoManager.getDB().getCollection("players").insert(new BasicDBObject("name", "Steve"));
        DBCollection players = MongoManager.getClient().getDB("mainserver").getCollection("players");
        assertEquals("Steve", players.findOne().get("name"));
        plugin.onDisable();
        // The Mongo driver throws this once its client is closed.
        assertThrows(IllegalStateException.class, players::findOne);
    }
}
