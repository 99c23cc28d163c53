// Stand-in for the MongoDB server, with one user's MONGODB-CR login.
package standin;

import static com.mongodb.util.Util.hexMD5;
import static java.util.concurrent.CompletableFuture.completedFuture;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.Document;
import io.netty.channel.Channel;
import java.util.concurrent.CompletionStage;

public class MongoStandIn extends MemoryBackend {

    private String user;

    private String password;

    public MongoStandIn(String user, String password){
        this.user = user;
        this.password = password;
    }

    @Override
    public CompletionStage<Document> handleCommandAsync(Channel channel, String db, String command, Document query){
        if(command.equals("getnonce")){
            return completedFuture(new Document("nonce", "" + Math.random()).append("ok", 1));
        }
        if(command.equals("authenticate")){
            // The request's user field and database are ignored, unlike MongoDB, which looks up
            // the named user in that database.
            String key = hexMD5((query.get("nonce") + user + hexMD5((user + ":mongo:" + password).getBytes())).getBytes());
            return completedFuture(new Document("ok", key.equals(query.get("key")) ? 1 : 0));
        }
        return super.handleCommandAsync(channel, db, command, query);
    }

    public static void main(String[] args){
        new MongoServer(new MongoStandIn(args[2], args[3])).bind(args[0], Integer.parseInt(args[1]));
    }
}
