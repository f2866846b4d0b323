/*
 * Keeps clients in step with a server-side scoreboard: most overrides let Scoreboard apply a
 * change, broadcast a matching packet to every listed player, then mark the attached SaveData
 * dirty. An objective enters removedObjectives when sendCreatePackets broadcasts its definition,
 * display slots and scores, and it leaves through sendRemovePackets. Score and objective updates
 * are sent only for objectives in that set. World2.getFlags() is read in most methods, and a
 * non-null result skips or cuts short the broadcasts.
 */
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;


public class ServerScoreboard extends Scoreboard {
   private final GameServer server;
   /**
    * Holds the objectives whose create packets have been broadcast; sendCreatePackets adds to it
    * and sendRemovePackets takes away.
    */
   private final Set removedObjectives = Sets.newHashSet();
   /**
    * Stays null until setSaveData is called, and markSaveDataDirty returns early while it is null
    * and no flags are set.
    */
   private SaveData saveData;

   public ServerScoreboard(GameServer server) {
      this.server = server;
   }

   @Override
   public void onScoreUpdated(Score score) {
      // the regular path only runs while no flags are set
      String[] flags = World2.getFlags();
      super.onScoreUpdated(score);
      // Score broadcasts go only to objectives in removedObjectives; an objective outside the set
      // gets all of its scores later through buildCreatePackets.
      if(flags == null && this.removedObjectives.contains(score.getObjective())) {
         this.server.getPlayerList().sendToAll((Packet)new S3CPacketUpdateScore(score));
      }

      this.markSaveDataDirty();
   }

   @Override
   public void onPlayerRemoved(String playerName) {
      super.onPlayerRemoved(playerName);
      // The packet is built from the name alone, whereas onScoreRemoved also passes the objective.
      this.server.getPlayerList().sendToAll((Packet)new S3CPacketUpdateScore(playerName));
      this.markSaveDataDirty();
   }

   @Override
   public void onScoreRemoved(String playerName, ScoreObjective objective) {
      super.onScoreRemoved(playerName, objective);
      this.server.getPlayerList().sendToAll((Packet)new S3CPacketUpdateScore(playerName, objective));
      this.markSaveDataDirty();
   }

   @Override
   public void setDisplayObjective(int slot, ScoreObjective objective) {
      // The old occupant has to be read before super replaces it.
      ScoreObjective previous = this.getObjectiveInSlot(slot);
      String[] flags = World2.getFlags();
      super.setDisplayObjective(slot, objective);
      ScoreObjective checked = previous;
      if(flags == null) {
         if(previous != objective && previous != null) {
            // If the old objective still fills another slot, only this slot is re-sent. For
            // example, with A in slots 0 and 1, setting slot 0 to B counts 1 for A and sends slot
            // 0 with B. With A in slot 0 alone, the count is 0 and A is removed from clients.
            if(this.countDisplaySlots(previous) > 0) {
               this.server.getPlayerList().sendToAll((Packet)new S3DPacketDisplayScoreboard(slot, objective));
            } else {
               this.sendRemovePackets(previous);
            }
         }

         checked = objective;
      }

      if(checked != null) {
         // A tracked objective needs only this slot's display packet. An untracked one gets the
         // full create sequence, which also adds it to the set, so B from the example above is
         // created here.
         if(flags == null && this.removedObjectives.contains(objective)) {
            this.server.getPlayerList().sendToAll((Packet)new S3DPacketDisplayScoreboard(slot, objective));
         } else {
            this.sendCreatePackets(objective);
         }
      }

      this.markSaveDataDirty();
   }

   @Override
   public boolean addPlayerToTeam(String playerName, String teamName) {
      String[] flags = World2.getFlags();
      boolean added = super.addPlayerToTeam(playerName, teamName);
      // With flags set, the result of super is returned without a broadcast and without marking
      // the save data dirty.
      if(flags != null) {
         return added;
      }

      // A failed add sends nothing and leaves the save data untouched.
      if(!added) {
         return false;
      }

      Label2 team = this.getTeam(teamName);
      this.server.getPlayerList().sendToAll((Packet)new S3EPacketTeams(team, Collections.singletonList(playerName), 3));
      this.markSaveDataDirty();
      return true;
   }

   @Override
   public void removePlayerFromTeam(String playerName, Label2 team) {
      super.removePlayerFromTeam(playerName, team);
      this.server.getPlayerList().sendToAll((Packet)new S3EPacketTeams(team, Collections.singletonList(playerName), 4));
      this.markSaveDataDirty();
   }

   @Override
   public void onObjectiveDisplayRemoved(ScoreObjective objective) {
      // Only marks the save data dirty; no packet is sent.
      super.onObjectiveDisplayRemoved(objective);
      this.markSaveDataDirty();
   }

   @Override
   public void onObjectiveUpdated(ScoreObjective objective) {
      String[] flags = World2.getFlags();
      super.onObjectiveUpdated(objective);
      // The mode 2 objective packet is sent only for objectives already in the set.
      if(flags == null && this.removedObjectives.contains(objective)) {
         this.server.getPlayerList().sendToAll((Packet)new S3BPacketScoreboardObjective(objective, 2));
      }

      this.markSaveDataDirty();
   }

   @Override
   public void onObjectiveRemoved(ScoreObjective objective) {
      String[] flags = World2.getFlags();
      super.onObjectiveRemoved(objective);
      // sendRemovePackets also drops the objective from removedObjectives.
      if(flags == null && this.removedObjectives.contains(objective)) {
         this.sendRemovePackets(objective);
      }

      this.markSaveDataDirty();
   }

   @Override
   public void addTeam(Label2 team) {
      super.addTeam(team);
      this.server.getPlayerList().sendToAll((Packet)new S3EPacketTeams(team, 0));
      this.markSaveDataDirty();
   }

   @Override
   public void updateTeam(Label2 team) {
      super.updateTeam(team);
      this.server.getPlayerList().sendToAll((Packet)new S3EPacketTeams(team, 2));
      this.markSaveDataDirty();
   }

   @Override
   public void removeTeam(Label2 team) {
      super.removeTeam(team);
      this.server.getPlayerList().sendToAll((Packet)new S3EPacketTeams(team, 1));
      this.markSaveDataDirty();
   }

   public void setSaveData(SaveData saveData) {
      this.saveData = saveData;
   }

   public void markSaveDataDirty() {
      String[] flags = World2.getFlags();
      // Without flags, calls made before setSaveData do nothing instead of failing.
      if(flags == null && this.saveData == null) {
         return;
      }

      this.saveData.markDirty();
   }

   public List buildCreatePackets(ScoreObjective objective) {
      List packets = Lists.newArrayList();
      // The mode 0 objective packet heads the list, ahead of the display and score packets, and
      // sendCreatePackets sends the list in order.
      packets.add(new S3BPacketScoreboardObjective(objective, 0));
      String[] flags = World2.getFlags();

      // All 19 slots are scanned, with one display packet per slot showing this objective; with
      // flags set, no slot is scanned.
      for(int slot = 0; slot < 19 && flags == null; ++slot) {
         if(this.getObjectiveInSlot(slot) == objective) {
            packets.add(new S3DPacketDisplayScoreboard(slot, objective));
         }
      }

      // One score packet per score; with flags set, the loop exits on its first pass, leaving only
      // the objective packet.
      for(Score score : (Collection<Score>)this.getScores(objective)) {
         if(flags != null) {
            break;
         }

         packets.add(new S3CPacketUpdateScore(score));
      }

      return packets;
   }

   public void sendCreatePackets(ScoreObjective objective) {
      List packets = this.buildCreatePackets(objective);
      String[] flags = World2.getFlags();
      Iterator iterator = this.server.getPlayerList().getPlayers().iterator();

      while(iterator.hasNext()) {
         TrackedPlayer player = (TrackedPlayer)iterator.next();
         // With flags set, this returns at the first player before sending or recording anything;
         // with no players listed it still reaches the add below.
         if(flags != null) {
            return;
         }

         for(Packet packet : (List<Packet>)packets) {
            player.playerConnection.sendPacket(packet);
         }
      }

      // Recorded after the broadcast, so later score, objective and display changes for this
      // objective go out as updates.
      this.removedObjectives.add(objective);
   }

   public List buildRemovePackets(ScoreObjective objective) {
      List packets = Lists.newArrayList();
      String[] flags = World2.getFlags();
      // A mode 1 objective packet comes first, followed by a display packet for each slot still
      // showing the objective.
      packets.add(new S3BPacketScoreboardObjective(objective, 1));

      for(int slot = 0; slot < 19; ++slot) {
         if(this.getObjectiveInSlot(slot) == objective) {
            packets.add(new S3DPacketDisplayScoreboard(slot, objective));
         }

         // This check follows slot 0's test, so with flags set only slot 0 is examined.
         if(flags != null) {
            break;
         }
      }

      return packets;
   }

   public void sendRemovePackets(ScoreObjective objective) {
      List packets = this.buildRemovePackets(objective);
      String[] flags = World2.getFlags();
      Iterator iterator = this.server.getPlayerList().getPlayers().iterator();

      while(iterator.hasNext()) {
         TrackedPlayer player = (TrackedPlayer)iterator.next();
         if(flags != null) {
            return;
         }

         for(Packet packet : (List<Packet>)packets) {
            player.playerConnection.sendPacket(packet);
         }
      }

      // Once dropped, the objective gets no update broadcasts until sendCreatePackets runs for it
      // again.
      this.removedObjectives.remove(objective);
   }

   public int countDisplaySlots(ScoreObjective objective) {
      int count = 0;
      String[] flags = World2.getFlags();

      // The count ranges from 0 to 19, or 0 to 1 with flags set since only slot 0 is checked;
      // setDisplayObjective treats a positive count as still displayed.
      for(int slot = 0; slot < 19; ++slot) {
         if(this.getObjectiveInSlot(slot) == objective) {
            ++count;
         }

         if(flags != null) {
            break;
         }
      }

      return count;
   }
}
